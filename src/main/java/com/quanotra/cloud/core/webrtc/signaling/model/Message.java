/*
 * Builds one outgoing signaling message whose four public fields are turned to JSON as they are,
 * as SignalingServiceWebSocketClient does with Gson. An offer's payload is the base64 of a small
 * JSON object holding the type "offer" and the SDP text.
 */
package com.quanotra.cloud.core.webrtc.signaling.model;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.webrtc.SessionDescription;

import java.nio.charset.StandardCharsets;

/**
 * One message to the signaling channel; the payload is base64 of its JSON.
 */
public class Message {

    public final String action;
    public final String recipientClientId;
    public final String senderClientId;
    public final String messagePayload;

    public Message(String action, String recipientClientId, String senderClientId, String messagePayload) {
        this.action = action;
        this.recipientClientId = recipientClientId;
        this.senderClientId = senderClientId;
        this.messagePayload = messagePayload;
    }

    public static Message createOfferMessage(SessionDescription sessionDescription, String clientId) {
        JsonObject offer = new JsonObject();
        offer.addProperty("type", "offer");
        offer.addProperty("sdp", sessionDescription.description);
        // The recipient is left empty and the sender is the caller's client id; NO_WRAP keeps the
        // base64 free of line breaks.
        return new Message("SDP_OFFER", "", clientId,
                Base64.encodeToString(offer.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
}
