/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain video encoder factory with the members the live view calls.
 */
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
