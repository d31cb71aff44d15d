/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain RTP receiver (only named by the observer) with the members the live view calls.
 */
package org.webrtc;

public class RtpReceiver {
}
