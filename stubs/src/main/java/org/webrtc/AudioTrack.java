/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain audio track with the members the live view calls.
 */
package org.webrtc;

public class AudioTrack {
    private boolean enabled;

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}
