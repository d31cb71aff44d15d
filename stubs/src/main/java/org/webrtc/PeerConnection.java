/*
 * Stand-in for the WebRTC engine (org.webrtc), served only as an Android AAR whose native library
 * cannot load on this JVM: a plain peer connection. It offers an SDP for what the constraints ask
 * to receive, gathers one local host candidate, and once the remote answer and a remote candidate
 * are in, reports the ICE state (FAILED for a candidate on port 0, CONNECTED and then COMPLETED
 * otherwise) and the remote stream with a video and an audio track. Callbacks come on its own
 * signaling thread.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Negotiation here depends only on the offer's OfferToReceive constraints and the first remote
 * candidate; the RTCConfiguration is kept but never read, unlike the library.
 */
public class PeerConnection {
    public enum BundlePolicy {BALANCED, MAXBUNDLE, MAXCOMPAT}

    public enum SdpSemantics {PLAN_B, UNIFIED_PLAN}

    public enum ContinualGatheringPolicy {GATHER_ONCE, GATHER_CONTINUALLY}

    public enum KeyType {RSA, ECDSA}

    public enum RtcpMuxPolicy {NEGOTIATE, REQUIRE}

    public enum TcpCandidatePolicy {ENABLED, DISABLED}

    public enum IceConnectionState {NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED}

    public enum IceGatheringState {NEW, GATHERING, COMPLETE}

    public enum SignalingState {STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED}

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceState = IceConnectionState.NEW;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().startsWith("OfferToReceive") && pair.getValue().equals("true")) {
                String kind = pair.getKey().substring("OfferToReceive".length()).toLowerCase();
                sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n");
            }
        }
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp.toString());
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(offer));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            localDescription = description;
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            // Exactly one loopback host candidate follows, and neither onSignalingChange nor a
            // COMPLETE gathering state is ever reported, though the library reports both.
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"));
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            // Only an answer to an offer already set locally is taken; the library also accepts a
            // remote offer first.
            if (localDescription == null || description.type != SessionDescription.Type.ANSWER) {
                sdpObserver.onSetFailure("no offer to answer");
                return;
            }
            remoteDescription = description;
            sdpObserver.onSetSuccess();
            checkConnectivity();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        signalingThread.execute(() -> {
            remoteCandidates.add(candidate);
            checkConnectivity();
        });
        return true;
    }

    public IceConnectionState iceConnectionState() {
        return iceState;
    }

    public void dispose() {
        signalingThread.shutdownNow();
    }

    private void checkConnectivity() {
        if (remoteDescription == null || remoteCandidates.isEmpty() || iceState != IceConnectionState.NEW) {
            return;
        }
        String[] fields = remoteCandidates.get(0).sdp.split(" ");
        boolean reachable = fields.length > 5 && !fields[5].equals("0");
        observer.onIceConnectionChange(iceState = IceConnectionState.CHECKING);
        observer.onIceConnectionChange(iceState = reachable ? IceConnectionState.CONNECTED : IceConnectionState.FAILED);
        if (reachable) {
            // With one candidate pair the checks are done at once.
            observer.onIceConnectionChange(iceState = IceConnectionState.COMPLETED);
            MediaStream stream = new MediaStream("remote");
            stream.videoTracks.add(new VideoTrack());
            stream.audioTracks.add(new AudioTrack());
            // The remote stream is announced only after ICE connects, whereas the library calls
            // onAddStream when the remote description is applied.
            observer.onAddStream(stream);
        }
    }
}
