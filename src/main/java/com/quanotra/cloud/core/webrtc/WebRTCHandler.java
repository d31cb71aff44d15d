/*
 * Runs a WebRTC viewing session that offers to receive audio and video from a remote peer, using a
 * signaling WebSocket and a SurfaceViewRenderer. An RxJava chain built in init initialises the
 * renderer on the main thread, builds connection settings from the credential result on an io
 * thread, then opens the socket, creates the peer connection and sends an SDP offer. Answers and
 * remote ICE candidates from the socket are applied to the peer, and local candidates are sent
 * back over it. The chain completes once ICE reaches CONNECTED or COMPLETED, and the listener then
 * gets onPlaying; failures reach onError. The socket client, EglBase, peer, factory and view
 * reference are shared fields that release() clears and frees together, from whichever thread a
 * failure occurs on.
 */
package com.quanotra.cloud.core.webrtc;

import android.content.Context;
import android.util.Base64;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.api.model.CLCredentialTopicResult;
import com.quanotra.cloud.core.JsonResult;
import com.quanotra.cloud.core.webrtc.signaling.SignalingListener;
import com.quanotra.cloud.core.webrtc.signaling.model.Event;
import com.quanotra.cloud.core.webrtc.signaling.model.Message;
import com.quanotra.cloud.core.webrtc.signaling.tyrus.SignalingServiceWebSocketClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * One instance drives one session. release() nulls every resource field but not mDisposable, which
 * only destroy() clears.
 */
public class WebRTCHandler {
    private final HandlerListener mHandlerListener;
    /**
     * Subscription of the chain built in init; disposing it stops onPlaying and onError from that
     * chain reaching the listener.
     */
    private Disposable mDisposable;

    /**
     * Held weakly so the handler does not keep the view alive; every read checks get() for null.
     */
    private WeakReference<SurfaceViewRenderer> mSurfaceViewRef;

    /**
     * Set only once the socket reports open, so release() disconnects only a client that opened.
     */
    private SignalingServiceWebSocketClient mClient;
    /**
     * Created in setupView and shared with the codec factories in setupWebRTC, so frames are
     * decoded and drawn with one EGL context.
     */
    private EglBase mRootEglBase;
    private PeerConnectionFactory mFactory;
    /**
     * Set only after createPeerConnection returns non-null, so signaling callbacks see either null
     * or a usable peer.
     */
    private PeerConnection mLocalPeer;

    public WebRTCHandler(HandlerListener listener) {
        this.mHandlerListener = listener;
    }

    /**
     * Must be called before destroy() for destroy() to stop anything; init stores the view before
     * building the chain because setupView reads it.
     */
    public void init(Context context, CLCredentialTopicResult credentials, SurfaceViewRenderer surfaceView) {
        this.mSurfaceViewRef = new WeakReference<>(surfaceView);

        // Threads, traced: setupView is subscribed on the main thread, where the renderer is
        // initialised; observeOn(io) moves its completion to an io thread, where getWebRTCInfo and
        // then setupWebRTC run; the final observeOn brings onPlaying or onError back to the main
        // thread.
        this.mDisposable = setupView()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(getWebRTCInfo(context, credentials))
                .flatMapCompletable(this::setupWebRTC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mHandlerListener::onPlaying,
                        mHandlerListener::onError);
    }

    public void destroy() {
        // Each field is cleared before its resource is released, so a second call releases nothing
        // twice. release is reached from many error paths, often more than once per failure.
        Disposable disposable = mDisposable;
        mDisposable = null;
        if (disposable != null) {
            disposable.dispose();
        }

        // Runs after the dispose so that an emitter which is still running sees isDisposed(), and
        // any resources it has already stored are freed here.
        release();
    }

    /**
     * Releases the channel, the peer, its factory and the view but leaves the chain alone, so that
     * an error it carries still reaches the listener: the error paths call this, not destroy().
     * It is synchronized because those paths run on different threads.
     */
    private synchronized void release() {
        SignalingServiceWebSocketClient client = mClient;
        mClient = null;
        if (client != null) {
            client.disconnect();
        }

        EglBase rootEglBase = mRootEglBase;
        mRootEglBase = null;
        if (rootEglBase != null) {
            rootEglBase.release();
        }

        // The peer is disposed before the factory that created it.
        PeerConnection localPeer = mLocalPeer;
        mLocalPeer = null;
        if (localPeer != null) {
            localPeer.dispose();
        }

        PeerConnectionFactory factory = mFactory;
        mFactory = null;
        if (factory != null) {
            factory.dispose();
        }

        // A view already collected has nothing to release, so only the reference is cleared.
        WeakReference<SurfaceViewRenderer> renderer = mSurfaceViewRef;
        SurfaceViewRenderer surfaceView = (renderer != null) ? renderer.get() : null;
        mSurfaceViewRef = null;
        if (surfaceView != null) {
            surfaceView.release();
        }
    }

    private Completable setupView() {
        return Completable.create(emitter -> {
            try {
                // The field is set before the renderer check, so release() in the catch releases
                // this EglBase even when the view is gone.
                EglBase rootEglBase = mRootEglBase = EglBase.create();
                WeakReference<SurfaceViewRenderer> renderer = mSurfaceViewRef;
                SurfaceViewRenderer surfaceRenderer = (renderer != null) ? renderer.get() : null;
                if (surfaceRenderer == null) {
                    throw new IllegalStateException("Cannot reference surfaceView");
                }

                // The second argument, renderer events, is passed as null, so no frame or
                // resolution callbacks are registered.
                surfaceRenderer.init(rootEglBase.getEglBaseContext(), null);
                emitter.onComplete();
            } catch (Exception e) {
                // tryOnError, not onError, so an error after the chain is disposed is dropped
                // instead of going to the global RxJava error handler.
                emitter.tryOnError(e);
                release();
            }
        });
    }

    /**
     * Runs on an io thread. A null region, channel ARN or WSS endpoint ends the chain with an
     * IllegalStateException; a null prefetched_configuration or ice_server_list throws
     * NullPointerException, which the same catch reports.
     */
    private Single<WebRTCInfo> getWebRTCInfo(Context context, CLCredentialTopicResult credentials) {
        return Single.create(emitter -> {
            try {
                // The three secret fields are not checked for null here.
                AWSSessionCredentials sessionCredentials = new BasicSessionCredentials(
                        credentials.kvs_accessId,
                        credentials.kvs_accessSecret,
                        credentials.kvs_accessToken);

                String region = credentials.region;
                if (region == null) {
                    throw new IllegalStateException("region not found");
                }

                String channelARN = credentials.prefetched_configuration.channel_arn;
                if (channelARN == null) {
                    throw new IllegalStateException("channelArn not found");
                }

                String wssEndpoint = credentials.prefetched_configuration.signaling_channel.WSS;
                if (wssEndpoint == null) {
                    throw new IllegalStateException("wssEndpoint not found");
                }

                List<PeerConnection.IceServer> iceServerList = new ArrayList<>();
                // Each entry yields one IceServer, in list order; an empty list gives no ICE
                // servers at all.
                for (CLCredentialTopicResult.PrefetchedConfiguration.IceServer ice : credentials.prefetched_configuration.ice_server_list) {
                    if (ice.username != null && ice.credential != null) {
                        // Entries lacking a username or credential get no authentication.
                        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(ice.urls)
                                .setUsername(ice.username)
                                .setPassword(ice.credential)
                                .createIceServer();
                        iceServerList.add(iceServer);
                    } else {
                        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(ice.urls)
                                .createIceServer();
                        iceServerList.add(iceServer);
                    }
                }

                // WebRTCInfo draws a new random clientId, so every init call signs in and signals
                // under its own id.
                emitter.onSuccess(new WebRTCInfo(
                        context,
                        sessionCredentials,
                        region,
                        channelARN,
                        wssEndpoint,
                        iceServerList));

            } catch (Exception e) {
                emitter.tryOnError(e);
                release();
            }
        });
    }

    /**
     * Returning from this body does not complete the Completable: completion comes later from
     * onIceConnectionChange, and errors can come from the catch, the signaling listener, offer
     * creation or ICE state changes.
     */
    private Completable setupWebRTC(WebRTCInfo webRTCInfo) {
        return Completable.create(emitter -> {
            try {
                URI signedUri = AwsV4Signer.sign(
                        URI.create(webRTCInfo.wssEndpoint +
                                "?X-Amz-ChannelARN=" + webRTCInfo.channelARN +
                                "&X-Amz-ClientId=" + webRTCInfo.clientId),
                        webRTCInfo.credentials,
                        URI.create(webRTCInfo.wssEndpoint),
                        webRTCInfo.region);

                SignalingListener signalingListener = new SignalingListener() {
                    // Offers are ignored; this side only sends offers and expects answers.
                    @Override
                    public void onSdpOffer(Event offer) {
                    }

                    @Override
                    public void onSdpAnswer(Event answer) {
                        LogUtils.d("=== Live測試專用 === SignalingListener onSdpAnswer");

                        // release() may already have cleared the peer when a late answer arrives,
                        // so it is then dropped.
                        PeerConnection localPeer = mLocalPeer;
                        if (localPeer == null) {
                            return;
                        }

                        // The parsed SDP becomes the remote description, which pairs with the
                        // local offer set in onCreateSuccess below.
                        String sdp = Event.parseSdpEvent(answer);
                        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                        localPeer.setRemoteDescription(new InternalSdpObserver(), sessionDescription);
                        // The Completable only carries the listener call onto the main thread; it
                        // never terminates and its subscription is not kept.
                        Completable.create(emitter -> mHandlerListener.onSdpAnswerReceived())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }

                    @Override
                    public void onIceCandidate(Event message) {
                        // Read once into a local so a concurrent release() cannot null the field
                        // between the check and the use.
                        PeerConnection localPeer = mLocalPeer;
                        if (localPeer == null) {
                            return;
                        }

                        IceCandidate iceCandidate = Event.parseIceCandidate(message);
                        // Messages that parseIceCandidate returns null for are skipped.
                        if (iceCandidate != null) {
                            localPeer.addIceCandidate(iceCandidate);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Once ICE has completed the chain, tryOnError has no effect, yet
                        // release() still tears the session down.
                        emitter.tryOnError(e);
                        release();
                    }
                };
                SignalingServiceWebSocketClient client = new SignalingServiceWebSocketClient(
                        signedUri.toString(),
                        signalingListener,
                        Executors.newFixedThreadPool(10));

                // Checked right after construction; when the socket is not open, the catch reports
                // the error and releases.
                if (!client.isOpen()) {
                    throw new IllegalStateException("WebSocketClient open failed");
                }
                mClient = client;

                // A null here means release() ran between the io hop and this step.
                EglBase rootEglBase = mRootEglBase;
                if (rootEglBase == null) {
                    throw new IllegalStateException("rootEglBase already released");
                }

                PeerConnectionFactory.InitializationOptions.Builder optionBuilder = PeerConnectionFactory.InitializationOptions
                        .builder(webRTCInfo.context.getApplicationContext());
                PeerConnectionFactory.InitializationOptions option = optionBuilder.createInitializationOptions();
                // Initialisation runs on every setupWebRTC call, with the application context
                // rather than the passed one.
                PeerConnectionFactory.initialize(option);
                // The decoder and encoder factories share the renderer's EGL context; the two true
                // flags of DefaultVideoEncoderFactory enable the Intel VP8 encoder and H.264 high
                // profile.
                PeerConnectionFactory factory = mFactory = PeerConnectionFactory.builder()
                        .setVideoDecoderFactory(new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext()))
                        .setVideoEncoderFactory(new DefaultVideoEncoderFactory(rootEglBase.getEglBaseContext(), true, true))
                        .createPeerConnectionFactory();

                // MAXBUNDLE and required RTCP mux carry all media and RTCP on one transport;
                // UNIFIED_PLAN sets the SDP form; GATHER_CONTINUALLY keeps gathering candidates
                // after the first round, each sent through onIceCandidate below; ECDSA sets the
                // certificate key; TCP candidates are allowed.
                PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(webRTCInfo.iceServers);
                configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
                configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                configuration.keyType = PeerConnection.KeyType.ECDSA;
                configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;

                PeerConnection localPeer = factory.createPeerConnection(configuration, new InternalPeerConnectionObserver() {
                    // True once ICE has connected, i.e. once this chain has completed; a later
                    // failure can then no longer travel down the chain.
                    private boolean mIsLiving = false;

                    @Override
                    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                        LogUtils.d("=== Live測試專用 === PeerConnection.Observer onIceConnectionChange: " + iceConnectionState);

                        // CONNECTED, or COMPLETED once the checks finish, completes the setup and
                        // leads to onPlaying. The other listed states fail it. NEW and CHECKING
                        // leave t null and change nothing.
                        Throwable t = null;
                        switch (iceConnectionState) {
                            case CONNECTED:
                            case COMPLETED:
                                mIsLiving = true;
                                // A COMPLETED after CONNECTED calls onComplete again, which the
                                // already completed emitter ignores.
                                emitter.onComplete();
                                break;
                            case FAILED:
                                t = new IllegalStateException("IceConnection failed.");
                                break;
                            case DISCONNECTED:
                                t = new IllegalStateException("IceConnection disconnected.");
                                break;
                            case CLOSED:
                                t = new IllegalStateException("IceConnection closed.");
                                break;
                        }

                        if (t != null) {
                            emitter.tryOnError(t);
                            release();

                            // Example: CONNECTED sets mIsLiving and completes, so onPlaying fires;
                            // a later DISCONNECTED makes tryOnError a no-op, so the error is
                            // posted to the listener here instead. Resetting the flag first means
                            // further failing states post no second onError.
                            if (mIsLiving) {
                                mIsLiving = false;

                                Throwable e = t;
                                Completable.create(emitter -> mHandlerListener.onError(e))
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .subscribe();
                            }
                        }
                    }

                    @Override
                    public void onIceCandidate(IceCandidate iceCandidate) {
                        LogUtils.d("=== Live測試專用 === PeerConnection.Observer onIceCandidate: " + iceCandidate.serverUrl);

                        // Uses the captured client, not mClient, so a candidate gathered after
                        // release() still goes to the same client object.
                        Message message = createIceCandidateMessage(iceCandidate, webRTCInfo.clientId);
                        client.sendIceCandidate(message);
                    }

                    @Override
                    public void onAddStream(MediaStream mediaStream) {
                        LogUtils.d("=== Live測試專用 === PeerConnection.Observer onAddStream");

                        // The view may have been collected or release() may have run, and then the
                        // stream is not shown.
                        WeakReference<SurfaceViewRenderer> renderer = mSurfaceViewRef;
                        SurfaceViewRenderer surfaceView = (renderer != null) ? renderer.get() : null;
                        if (surfaceView == null) {
                            return;
                        }

                        // Only reached when the view is still live; the stream is drawn into that
                        // view.
                        addStreamToVideoView(surfaceView, mediaStream);
                    }
                });

                // createPeerConnection returns null when it cannot create the peer.
                if (localPeer == null) {
                    throw new IllegalStateException("PeerConnection create failed");
                }
                mLocalPeer = localPeer;

                // No local tracks are added, so both directions are requested only through these
                // offer constraints.
                MediaConstraints mediaConstraints = new MediaConstraints();
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

                // createOffer works asynchronously; the offer arrives in onCreateSuccess after
                // this body has moved on.
                localPeer.createOffer(new InternalSdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription sessionDescription) {
                        // The local description is set before the offer is sent so the answer has
                        // a local offer to pair with.
                        localPeer.setLocalDescription(new InternalSdpObserver(), sessionDescription);

                        Message message = Message.createOfferMessage(sessionDescription,
                                webRTCInfo.clientId);

                        // Checked again because the socket may have closed since it was created;
                        // without it the chain fails and releases.
                        if (client.isOpen()) {
                            client.sendSdpOffer(message);
                        } else {
                            emitter.tryOnError(new IllegalStateException("WebSocketClient is not open"));
                            release();
                        }
                    }

                    @Override
                    public void onCreateFailure(String s) {
                        emitter.tryOnError(new IllegalStateException(s));
                        release();
                    }
                }, mediaConstraints);

                // Reached right after the offer is requested, before any answer or ICE connection,
                // so onPeerConnectionConnected means only that the peer exists.
                LogUtils.d("=== Live測試專用 === PeerConnection connected");
                Completable.create(emitter1 -> mHandlerListener.onPeerConnectionConnected())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();

                // If destroy() ran while this body was running, its release() may have run before
                // these fields were set, so they are freed here.
                if (emitter.isDisposed()) {
                    release();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
                release();
            }
        });
    }

    /**
     * Builds the candidate JSON by hand, e.g. sdp "candidate:1 …", sdpMid "0", index 0 gives
     * {"candidate":"candidate:1 …","sdpMid":"0","sdpMLineIndex":0}, which is then Base64-encoded
     * URL-safe, with no line breaks and no '=' padding.
     */
    private Message createIceCandidateMessage(IceCandidate iceCandidate, String clientId)
    {
        String sdpMid = iceCandidate.sdpMid;
        int sdpMLineIndex = iceCandidate.sdpMLineIndex;
        String candidate = "{\"candidate\":\""
                + iceCandidate.sdp
                + "\",\"sdpMid\":\""
                + sdpMid
                + "\",\"sdpMLineIndex\":"
                + sdpMLineIndex
                + "}";

        // The message type is the literal "ICE_CANDIDATE" and it carries this session's clientId.
        return new Message("ICE_CANDIDATE",
                null,
                clientId,
                new String(Base64.encode(candidate.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
    }

    /**
     * Only the first video and first audio track are used and any others are ignored; a null or
     * empty list leaves that track out.
     */
    private void addStreamToVideoView(SurfaceViewRenderer videoView, MediaStream mediaStream) {
        VideoTrack remoteVideoTrack = null;
        if (mediaStream.videoTracks != null && mediaStream.videoTracks.size() > 0) {
            remoteVideoTrack = mediaStream.videoTracks.get(0);
        }

        AudioTrack remoteAudioTrack = null;
        if (mediaStream.audioTracks != null && mediaStream.audioTracks.size() > 0) {
            remoteAudioTrack = mediaStream.audioTracks.get(0);
        }

        // Enabling the remote audio track lets WebRTC play it; video needs the explicit sink
        // below.
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(true);
        }

        if (remoteVideoTrack != null) {
            remoteVideoTrack.addSink(videoView);
        }
    }

    /**
     * No-op SdpObserver: used as is where the outcome is not needed, and subclassed where only
     * some callbacks matter.
     */
    private static class InternalSdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {

        }

        @Override
        public void onSetSuccess() {

        }

        @Override
        public void onCreateFailure(String s) {

        }

        @Override
        public void onSetFailure(String s) {

        }
    }

    /**
     * No-op Observer for every callback, so the anonymous subclass in setupWebRTC overrides only
     * the three it uses.
     */
    private static class InternalPeerConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {

        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {

        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {

        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

        }

        @Override
        public void onAddStream(MediaStream mediaStream) {

        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {

        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {

        }

        @Override
        public void onRenegotiationNeeded() {

        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        }
    }

    /**
     * Settings handed from getWebRTCInfo to setupWebRTC through the chain; the fields are final
     * and set once in the constructor.
     */
    private static class WebRTCInfo extends JsonResult {
        final Context context;
        final AWSSessionCredentials credentials;
        final String region;
        final String channelARN;
        final String wssEndpoint;
        final List<PeerConnection.IceServer> iceServers;
        final String clientId;

        WebRTCInfo(
                Context context,
                AWSSessionCredentials credentials,
                String region,
                String channelARN,
                String wssEndpoint,
                List<PeerConnection.IceServer> iceServers) {

            this.context = context;
            this.credentials = credentials;
            this.region = region;
            this.channelARN = channelARN;
            this.wssEndpoint = wssEndpoint;
            this.iceServers = iceServers;
            // A random UUID string, used both in the signed query and in every offer and candidate
            // message.
            this.clientId = UUID.randomUUID().toString();
        }
    }

    /**
     * onSdpAnswerReceived, onPeerConnectionConnected and onPlaying are delivered on the main
     * thread; onError is too, either through the chain or posted after the session went live.
     */
    public interface HandlerListener {
        void onSdpAnswerReceived();

        void onPeerConnectionConnected();

        void onPlaying();

        void onError(Throwable e);
    }
}
