/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain EGL context holder: there is no GPU here, only its lifetime with the members the live view calls.
 */
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (released) {
            throw new IllegalStateException("EglBase released");
        }
        return context;
    }

    public void release() {
        released = true;
    }
}
