package com.quanotra.cloud.core.webrtc.signaling.tyrus;

import com.google.gson.Gson;
import com.quanotra.cloud.core.webrtc.signaling.SignalingListener;
import com.quanotra.cloud.core.webrtc.signaling.model.Message;

import java.util.concurrent.ExecutorService;

import org.glassfish.tyrus.client.ClientManager;

/**
 * The signaling channel over a Tyrus websocket: the viewer's offer and ICE candidates go out as
 * JSON messages, and what comes back reaches the listener.
 */
public class SignalingServiceWebSocketClient {

    private final Gson mGson = new Gson();
    private final WebSocketClient mClient;

    public SignalingServiceWebSocketClient(String uri, SignalingListener signalingListener, ExecutorService executorService) {
        mClient = new WebSocketClient(uri, ClientManager.createClient(), signalingListener, executorService);
    }

    public boolean isOpen() {
        return mClient.isOpen();
    }

    public void sendSdpOffer(Message offer) {
        send(offer);
    }

    public void sendIceCandidate(Message candidate) {
        send(candidate);
    }

    private void send(Message message) {
        if (isOpen()) {
            mClient.send(mGson.toJson(message));
        }
    }

    public void disconnect() {
        mClient.disconnect();
    }
}
