package com.quanotra.cloud.core.webrtc.signaling;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.core.webrtc.signaling.model.Event;

import javax.websocket.MessageHandler;

/**
 * Receives the signaling channel's text frames and hands each to the method of its messageType;
 * frames of other types, or that are not events, are dropped.
 */
public abstract class SignalingListener implements Signaling {

    private final Gson mGson = new Gson();

    // An anonymous class, not a lambda: Tyrus reads the message type from its generic interface.
    private final MessageHandler.Whole<String> mMessageHandler = new MessageHandler.Whole<String>() {
        @Override
        public void onMessage(String message) {
            if (message.isEmpty()) {
                return;
            }
            Event event;
            try {
                event = mGson.fromJson(message, Event.class);
            } catch (JsonSyntaxException e) {
                LogUtils.printStackTrace(e);
                return;
            }
            if (event == null || event.messageType == null || event.messagePayload == null) {
                return;
            }
            switch (event.messageType.toUpperCase()) {
                case "SDP_OFFER":
                    onSdpOffer(event);
                    break;
                case "SDP_ANSWER":
                    onSdpAnswer(event);
                    break;
                case "ICE_CANDIDATE":
                    onIceCandidate(event);
                    break;
                default:
                    break;
            }
        }
    };

    public MessageHandler getMessageHandler() {
        return mMessageHandler;
    }
}
