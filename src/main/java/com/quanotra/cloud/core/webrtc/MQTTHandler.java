/*
 * Connects to an AWS IoT MQTT gateway using the session credentials in a device-live result and
 * relays two topics to a HandlerListener. init() builds the connection info on an io thread, then
 * setupMQTT connects and, on each Connected status, subscribes to a credential topic and a device
 * topic. The chain completes once the credential subscription succeeds, which calls
 * onCredentialTopicSubscribed on the main thread. Messages from both topics are parsed with Gson
 * and handed to the listener on the main thread. destroy() disposes the chain and disconnects;
 * mMqttManager is the shared state that callbacks compare against to ignore events after that.
 */
package com.quanotra.cloud.core.webrtc;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.api.model.CLCredentialTopicResult;
import com.quanotra.cloud.api.model.CLDataResult;
import com.quanotra.cloud.api.model.CLDeviceLive;
import com.quanotra.cloud.api.model.CLDeviceTopicResult;
import com.quanotra.cloud.core.JsonResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public class MQTTHandler {

    private final HandlerListener mHandlerListener;

    /**
     * Subscription made by init(); destroy() clears and disposes it.
     */
    private Disposable mDisposable;
    /**
     * Set in setupMQTT only while the chain is not disposed; null after destroy(), which lets
     * callbacks tell that they are stale.
     */
    private AWSIotMqttManager mMqttManager;

    public MQTTHandler(HandlerListener handlerListener) {
        mHandlerListener = handlerListener;
    }

    /**
     * Completion means that the credential topic is subscribed, not that credentials have arrived;
     * errors from either stage go to the listener's onError.
     */
    public void init(final CLDataResult<CLDeviceLive> clLiveResult) {
        mDisposable = getMQTTInfo(clLiveResult)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(this::setupMQTT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHandlerListener::onCredentialTopicSubscribed, mHandlerListener::onError);
    }

    public void destroy() {
        // Each field is cleared before it is released, so a second destroy() call, such as one
        // from the emitters' error paths, finds nothing left to act on.
        Disposable disposable = mDisposable;
        mDisposable = null;
        if (disposable != null) {
            disposable.dispose();
        }
        AWSIotMqttManager manager = mMqttManager;
        mMqttManager = null;
        if (manager != null) {
            manager.disconnect();
        }
    }

    /**
     * E.g. cid "7", root "r" and request_id "42" give clientId "viewer-7", credential topic
     * "r/viewer/credential/42" and device topic "r/viewer/42".
     */
    private Single<MQTTInfo> getMQTTInfo(CLDataResult<CLDeviceLive> clLiveResult) {
        return Single.create(emitter -> {
            try {
                CLDeviceLive data = clLiveResult.data;
                BasicSessionCredentials sessionCredentials = new BasicSessionCredentials(
                        data.credentials.key,
                        data.credentials.secret,
                        data.credentials.token);
                final StaticCredentialsProvider provider =
                        new StaticCredentialsProvider(sessionCredentials);

                String cId = data.cid;
                if (cId == null) {
                    throw new IllegalStateException("credentialId not found");
                }
                String clientId = "viewer-" + cId;

                String deviceGateway = data.deviceGateway;
                if (deviceGateway == null) {
                    throw new IllegalStateException("deviceGateway not found");
                }
                String root = data.root;
                if (root == null) {
                    throw new IllegalStateException("root not found");
                }
                String requestId = data.request_id;
                if (requestId == null) {
                    throw new IllegalStateException("requestId not found");
                }
                String credentialTopic = root + "/viewer/credential/" + requestId;
                String deviceTopic = root + "/viewer/" + requestId;
                emitter.onSuccess(new MQTTInfo(provider, clientId, deviceGateway, credentialTopic, deviceTopic));
            } catch (Exception e) {
                // The catch also covers a null data or credentials object; any error is emitted
                // and then destroy() releases what exists.
                emitter.tryOnError(e);
                destroy();
            }
        });
    }

    public Completable setupMQTT(MQTTInfo mqttInfo) {
        return Completable.create(emitter -> {
            try {
                AWSIotMqttManager manager = new AWSIotMqttManager(mqttInfo.clientId, mqttInfo.deviceGateway);
                // The manager is stored only if the chain is still live, so a disposed chain never
                // sets mMqttManager.
                if (emitter.isDisposed()) {
                    return;
                }
                mMqttManager = manager;
                // With reconnect off, a dropped link surfaces once as ConnectionLost and is
                // reported as an error instead of being retried.
                manager.setAutoReconnect(false);
                AWSIotMqttClientStatusCallback callback = (status, throwable) -> {
                    // Status changes arriving after destroy() are ignored. Those after the
                    // Completable completed still count.
                    if (mMqttManager != manager) {
                        return;
                    }
                    // Any status other than Connected and ConnectionLost is ignored.
                    switch (status) {
                        case Connected:
                            manager.subscribeToTopic(
                                    mqttInfo.credentialTopic,
                                    AWSIotMqttQos.QOS1,
                                    new AWSIotMqttSubscriptionStatusCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // When subscription successful, complete and wait credential topic.
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onFailure(Throwable exception) {
                                            // tryOnError, because the emitter may already have
                                            // completed or been disposed.
                                            emitter.tryOnError(exception);
                                        }
                                    },
                                    (topic, data) -> {
                                        try {
                                            CLCredentialTopicResult credentialTopicResult = new Gson().fromJson(
                                                    new String(data),
                                                    CLCredentialTopicResult.class
                                            );
                                            // subscribeOn(mainThread) runs the listener call on
                                            // the main thread; the inner emitter is never
                                            // signalled, and subscribe() takes no handlers.
                                            Completable.create(mainEmitter -> mHandlerListener.onCredentialTopicCallback(credentialTopicResult))
                                                    .subscribeOn(AndroidSchedulers.mainThread())
                                                    .subscribe();
                                        } catch (JsonSyntaxException e) {
                                            // Credential data cannot be parsed, so emit error.
                                            onError(emitter, new IOException("Credential topic data parse failed."));
                                        } finally {
                                            // The credential topic is one-shot: it is unsubscribed
                                            // after the first message, whether or not parsing
                                            // succeeded.
                                            manager.unsubscribeTopic(topic);
                                        }
                                    });
                            // The device topic stays subscribed; messages that fail to parse are
                            // only logged and never reach the listener.
                            manager.subscribeToTopic(
                                    mqttInfo.deviceTopic,
                                    AWSIotMqttQos.QOS1,
                                    (topic, data) -> {
                                        try {
                                            CLDeviceTopicResult deviceTopicResult = new Gson().fromJson(
                                                    new String(data),
                                                    CLDeviceTopicResult.class
                                            );
                                            Completable.create(mainEmitter -> mHandlerListener.onDeviceTopic(deviceTopicResult))
                                                    .subscribeOn(AndroidSchedulers.mainThread())
                                                    .subscribe();
                                        } catch (JsonSyntaxException e) {
                                            LogUtils.printStackTrace(new IOException("Device topic data parse failed."));
                                        }
                                    });
                            break;
                        case ConnectionLost:
                            // Before completion this fails the Completable; afterwards onError
                            // routes it to the listener instead.
                            onError(emitter, new IOException("mqtt connection lost"));
                            break;
                    }
                };
                manager.connect(mqttInfo.provider, callback);
                // If the chain was disposed during connect(), destroy() disconnects the manager
                // that was just stored.
                if (emitter.isDisposed()) {
                    destroy();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
                destroy();
            }
        });
    }

    /**
     * Once the Completable has completed, the error goes to the listener directly, on the main
     * thread, unless destroy() has run.
     */
    private void onError(CompletableEmitter emitter, Throwable e) {
        // tryOnError returns false once the emitter has finished, and a null mMqttManager means
        // destroy() has run.
        if (!emitter.tryOnError(e) && mMqttManager != null) {
            Completable.create(mainEmitter -> mHandlerListener.onError(e))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Carries the connection settings from getMQTTInfo to setupMQTT.
     */
    private static class MQTTInfo extends JsonResult {

        final AWSCredentialsProvider provider;
        final String clientId;
        final String deviceGateway;
        final String credentialTopic;
        final String deviceTopic;

        MQTTInfo(AWSCredentialsProvider provider,
                 String clientId,
                 String deviceGateway,
                 String credentialTopic,
                 String deviceTopic) {
            this.provider = provider;
            this.clientId = clientId;
            this.deviceGateway = deviceGateway;
            this.credentialTopic = credentialTopic;
            this.deviceTopic = deviceTopic;
        }
    }

    /**
     * The two topic callbacks and onError from the helper run on the main thread, and so do the
     * terminal callbacks of init()'s chain.
     */
    public interface HandlerListener {

        void onCredentialTopicCallback(CLCredentialTopicResult result);

        void onDeviceTopic(CLDeviceTopicResult result);

        void onCredentialTopicSubscribed();

        void onError(Throwable e);
    }
}
