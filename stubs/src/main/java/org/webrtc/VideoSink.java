/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain video sink with the members the live view calls.
 */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
