/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain video decoder factory with the members the live view calls.
 */
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
