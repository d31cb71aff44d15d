/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain peer connection factory with the members the live view calls.
 */
package org.webrtc;

public class PeerConnectionFactory {
    private static boolean initialized;

    public static class InitializationOptions {
        public static class Builder {
            Builder(android.content.Context context) {
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }

        public static Builder builder(android.content.Context context) {
            return new Builder(context);
        }
    }

    public static class Builder {
        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            }
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Null for a server URL that is not one stun:, stuns:, turn: or turns: address, as the engine gives. */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        for (PeerConnection.IceServer server : configuration.iceServers) {
            for (String url : server.urls) {
                if (!url.matches("(stun|stuns|turn|turns):[^\\s,\\[\\]]+")) {
                    return null;
                }
            }
        }
        return new PeerConnection(configuration, observer);
    }

    public void dispose() {
    }
}
