/*
 * Android view that shows a remote live stream in a SurfaceViewRenderer and drives a start
 * sequence of REST calls, an MQTT handler and a WebRTC handler. startLive runs initialLiveView,
 * then initMQTT, which calls startLiveView once subscribed and waits for a credential-topic
 * message, then initWebRTC, and it reports each step as a State to the StateListener. Each
 * startLive takes a new run id, callbacks and teardowns carry the id of their run, and
 * internalStateChanged drops anything that is not the current run. stopLive disposes the chain and
 * destroys both handlers. When a live request was started, it also disconnects that request before
 * settling on IDLE.
 */
package com.quanotra.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.model.CLCredentialTopicResult;
import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLDeviceLive;
import com.quanotra.cloud.api.model.CLDeviceTopicResult;
import com.quanotra.cloud.api.model.CLSimpleResult;
import com.quanotra.cloud.core.webrtc.MQTTHandler;
import com.quanotra.cloud.core.webrtc.WebRTCHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.webrtc.SurfaceViewRenderer;

public class WebRTCView extends FrameLayout {

    private final SurfaceViewRenderer mViewRenderer;
    private StateListener mStateListener;

    /**
     * Holds the state of the current run only, because updates that carry an older id are dropped.
     */
    private State mCurrentState = State.IDLE;
    /**
     * Run counter: each startLive takes the next value, and callbacks compare the id they captured
     * with it to tell whether their run is still current.
     */
    private int mProcessId = 0;

    /**
     * Set only once startLiveView succeeds for the current run. A non-null value is what makes
     * stopLive send liveViewDisconnect.
     */
    private CLDeviceLive mDeviceLive;
    private MQTTHandler mMQTTHandler;
    private WebRTCHandler mWebRTCHandler;
    /**
     * Subscription to the whole startLive chain; disposing it cancels whichever stage is still
     * pending.
     */
    private Disposable mLiveDisposable;

    public WebRTCView(Context context) {
        super(context);
        mViewRenderer = new SurfaceViewRenderer(getContext());
        init();
    }

    public WebRTCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewRenderer = new SurfaceViewRenderer(getContext());
        init();
    }

    public WebRTCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewRenderer = new SurfaceViewRenderer(getContext());
        init();
    }

    public WebRTCView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mViewRenderer = new SurfaceViewRenderer(getContext());
        init();
    }

    private void init() {
        addView(mViewRenderer);
    }

    public void setStateListener(StateListener listener) {
        mStateListener = listener;
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    public String getLiveRequestId() {
        // Null until startLiveView succeeds for the current run, and null again after stopLive.
        return mDeviceLive != null ? mDeviceLive.request_id : null;
    }

    public Integer getLiveRemainingTime() {
        return mDeviceLive != null ? mDeviceLive.remaining_time : null;
    }

    public void startLive(String cid) {
        final var processId = ++mProcessId;
        // The id is bumped first, so this teardown of the previous run is silent: its STOPPING and
        // IDLE carry the old id and are dropped. The listener therefore sees INITIAL_LIVE next.
        stopLive(processId - 1);
        internalStateChanged(processId, State.INITIAL_LIVE, null);
        // A failed initialLiveView reports ERROR here. Later errors reaching this chain are only
        // logged: the handlers' onError callbacks report their ERROR state.
        mLiveDisposable =
                MiVueCloudApi.DEVICE.initialLiveView(cid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(exception -> internalStateChanged(processId, State.ERROR, exception))
                        .flatMap(result -> {
                            LogUtils.d("DEVICE.initialLiveView: " + result.toString());
                            // flatMap runs after observeOn, so the Single.create below subscribes
                            // on the main thread, and the MQTT handler is built there.
                            return initMQTT(processId, result);
                        })
                        .flatMapCompletable(result -> initWebRTC(processId, result))
                        .subscribe(() -> {
                        }, LogUtils::printStackTrace);
    }

    /**
     * Uses the current id, so, unlike the teardowns inside startLive, it reports STOPPING and then
     * IDLE, or IDLE alone when no request was started.
     */
    public void stopLive() {
        stopLive(mProcessId);
    }

    private Single<CLCredentialTopicResult> initMQTT(
            int processId, CLDataResult<CLDeviceLive> data) {
        return Single.create(emitter -> {
            internalStateChanged(processId, State.WAIT_MQTT_SUBSCRIBED, null);
            var mqttHandler = new MQTTHandler(new MQTTHandler.HandlerListener() {

                @Override
                public void onCredentialTopicSubscribed() {
                    if (emitter.isDisposed()) {
                        // subscriber already gone, don't start the live view
                        return;
                    }
                    internalStateChanged(processId, State.START_LIVE, null);
                    // Carries the cid, request_id and credentials used both for startLiveView and
                    // for the later disconnect.
                    final var deviceLive = data.data;
                    MiVueCloudApi.DEVICE
                            .startLiveView(deviceLive.request_id, deviceLive.credentials.key, deviceLive.credentials.secret)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(CLSimpleResult result) {
                                    LogUtils.d("DEVICE.startLiveVie: " + result.toString());
                                    // A newer run owns the fields: this run only ends its own
                                    // request.
                                    if (processId != mProcessId) {
                                        // The result of this disconnect is ignored, and nothing is
                                        // reported for the replaced run.
                                        MiVueCloudApi.DEVICE.liveViewDisconnect(deviceLive.cid, deviceLive.request_id)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe((disconnected, exception) -> {
                                                });
                                        return;
                                    }
                                    // Storing the request here is what lets a later stopLive
                                    // disconnect it.
                                    mDeviceLive = deviceLive;
                                    // If the chain was disposed while startLiveView was in flight,
                                    // the request just stored is released right away. The id one
                                    // below keeps that teardown from reporting STOPPING or IDLE.
                                    if (emitter.isDisposed()) {
                                        stopLive(processId - 1);
                                    }
                                }

                                @Override
                                public void onError(Throwable exception) {
                                    // tryOnError returns false once the Single has finished or
                                    // been disposed, and the error is then logged instead.
                                    final var isHandled = emitter.tryOnError(exception);
                                    // ERROR is the last State, so a run already in ERROR ignores
                                    // further errors, and a run that a newer one replaced leaves
                                    // that one alone. Teardown uses an id one below, so only ERROR
                                    // is reported.
                                    if (processId == mProcessId && mCurrentState.lessThan(State.ERROR)) {
                                        if (!isHandled) {
                                            LogUtils.printStackTrace(exception);
                                        }
                                        stopLive(processId - 1);
                                        internalStateChanged(processId, State.ERROR, exception);
                                    }
                                }
                            });
                }

                @Override
                public void onCredentialTopicCallback(CLCredentialTopicResult result) {
                    LogUtils.d("onCredentialTopicCallback: " + result.toString());
                    // Succeeding hands the credential result to flatMapCompletable, which starts
                    // initWebRTC. RxJava drops any later success on an emitter that has already
                    // finished.
                    emitter.onSuccess(result);
                }

                @Override
                public void onDeviceTopic(CLDeviceTopicResult result) {
                    LogUtils.d("onDeviceTopic: " + result.toString());
                    // The listener is read once into a local, so it cannot change between the null
                    // check and the call.
                    var listener = mStateListener;
                    if (listener != null) {
                        listener.onDeviceStateCallback(result);
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    // Same handling as the startLiveView error path. This handler is destroyed
                    // with its run, so its errors are the current run's.
                    final var isHandled = emitter.tryOnError(exception);
                    if (mCurrentState.lessThan(State.ERROR)) {
                        if (!isHandled) {
                            LogUtils.printStackTrace(exception);
                        }
                        stopLive(processId - 1);
                        internalStateChanged(processId, State.ERROR, exception);
                    }
                }
            });
            mqttHandler.init(data);
            // Stored so that stopLive can destroy it. The Single stays pending until a
            // credential-topic message or an error arrives.
            mMQTTHandler = mqttHandler;
        });
    }

    private Completable initWebRTC(int processId, CLCredentialTopicResult data) {
        return Completable.create(emitter -> {
            // Reported as soon as the credential result arrives, before the WebRTC handler exists.
            internalStateChanged(processId, State.KVS_INFO_RECEIVED, null);
            var webRTCHandler = new WebRTCHandler(new WebRTCHandler.HandlerListener() {
                @Override
                public void onPeerConnectionConnected() {
                    // Completing ends the startLive chain, but the callbacks below keep advancing
                    // the state after that.
                    emitter.onComplete();
                    if (mCurrentState.lessThan(State.PEER_CONNECTION_CONNECTED)) {
                        internalStateChanged(processId, State.PEER_CONNECTION_CONNECTED, null);
                    }
                }

                @Override
                public void onSdpAnswerReceived() {
                    // Forward-only: if LIVING (ordinal 7) is already reached, SDP_ANSWER_RECEIVED
                    // (ordinal 6) fails the check and is skipped.
                    if (mCurrentState.lessThan(State.SDP_ANSWER_RECEIVED)) {
                        internalStateChanged(processId, State.SDP_ANSWER_RECEIVED, null);
                    }
                }

                @Override
                public void onPlaying() {
                    if (mCurrentState.lessThan(State.LIVING)) {
                        internalStateChanged(processId, State.LIVING, null);
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    // Same handling as the MQTT error paths: the error is logged if the chain no
                    // longer takes it, and the run is torn down silently before ERROR is reported.
                    final var isHandled = emitter.tryOnError(exception);
                    if (mCurrentState.lessThan(State.ERROR)) {
                        if (!isHandled) {
                            LogUtils.printStackTrace(exception);
                        }
                        stopLive(processId - 1);
                        internalStateChanged(processId, State.ERROR, exception);
                    }
                }
            });
            // Video is drawn into the renderer that init added to this view.
            webRTCHandler.init(getContext(), data, mViewRenderer);
            mWebRTCHandler = webRTCHandler;
        });
    }

    /**
     * Each field is read into a local and nulled before it is released, so a stopLive re-entered
     * during a teardown call finds nothing to release twice. The order is: the chain, the MQTT
     * handler, the WebRTC handler, then the server-side request.
     */
    private void stopLive(@SuppressWarnings("SameParameterValue") int processId) {
        var disposable = mLiveDisposable;
        mLiveDisposable = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        var mqttHandler = mMQTTHandler;
        mMQTTHandler = null;
        if (mqttHandler != null) {
            mqttHandler.destroy();
        }

        var webRTCHandler = mWebRTCHandler;
        mWebRTCHandler = null;
        if (webRTCHandler != null) {
            webRTCHandler.destroy();
        }

        var deviceLive = mDeviceLive;
        mDeviceLive = null;
        if (deviceLive != null) {
            // Only a started request gets STOPPING, because only it needs the asynchronous
            // liveViewDisconnect call.
            internalStateChanged(processId, State.STOPPING, null);
            MiVueCloudApi.DEVICE.liveViewDisconnect(deviceLive.cid, deviceLive.request_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(CLSimpleResult result) {
                            LogUtils.d("DEVICE.liveViewDisconnect: " + result.toString());
                            // IDLE follows either outcome of the disconnect. Example: a stop with
                            // id 3 reports STOPPING, then a startLive makes mProcessId 4 before
                            // this returns, so this IDLE is dropped.
                            internalStateChanged(processId, State.IDLE, null);
                        }

                        @Override
                        public void onError(Throwable exception) {
                            LogUtils.printStackTrace(exception);
                            internalStateChanged(processId, State.IDLE, null);
                        }
                    });
        } else if(mCurrentState != State.IDLE) {
            internalStateChanged(processId, State.IDLE, null);
        }
    }

    /**
     * Example: with mProcessId 4, a call with id 3 neither changes mCurrentState nor reaches the
     * listener.
     */
    private void internalStateChanged(int processId, State state, Throwable exception) {
        if (processId == mProcessId) {
            mCurrentState = state;
            var listener = mStateListener;
            if (listener != null) {
                listener.onStateChanged(state, exception);
            }
        }
    }

    /**
     * Declaration order matters: lessThan compares ordinals, so the guarded callbacks only move
     * the state forward and nothing follows ERROR. Reordering changes which transitions are
     * allowed.
     */
    public enum State {
        IDLE,
        INITIAL_LIVE,
        WAIT_MQTT_SUBSCRIBED,
        START_LIVE,
        KVS_INFO_RECEIVED,
        PEER_CONNECTION_CONNECTED,
        SDP_ANSWER_RECEIVED,
        LIVING,
        /**
         * STOPPING ranks above LIVING, so once a stop is reported, the forward-only guards ignore
         * late connected, answer and playing callbacks.
         */
        STOPPING,
        ERROR;

        /**
         * The comparison is strict: lessThan(LIVING) is false when already LIVING, so a repeated
         * callback is not reported twice.
         */
        public boolean lessThan(State state) {
            return ordinal() < state.ordinal();
        }
    }

    /**
     * onDeviceStateCallback has an empty default, so an implementer may override only
     * onStateChanged.
     */
    public interface StateListener {
        void onStateChanged(State state, Throwable exception);
        default void onDeviceStateCallback(CLDeviceTopicResult result) {}
    }
}
