package com.quanotra.cloud.core.webrtc.signaling.model;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import org.webrtc.IceCandidate;

import java.nio.charset.StandardCharsets;

/**
 * One message from the signaling channel. Its payload is base64 of a JSON object: {"type", "sdp"}
 * for an SDP, {"candidate", "sdpMid", "sdpMLineIndex"} for an ICE candidate.
 */
public class Event {

    public String senderClientId;
    public String messageType;
    public String messagePayload;
    public String statusResponse;

    public Event() {
    }

    public Event(String senderClientId, String messageType, String messagePayload) {
        this.senderClientId = senderClientId;
        this.messageType = messageType;
        this.messagePayload = messagePayload;
    }

    private static JsonObject payload(Event event) {
        String json = new String(Base64.decode(event.messagePayload, Base64.DEFAULT), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, JsonObject.class);
    }

    public static String parseSdpEvent(Event event) {
        return payload(event).get("sdp").getAsString();
    }

    /**
     * Null for a payload that is not a candidate.
     */
    public static IceCandidate parseIceCandidate(Event event) {
        try {
            JsonObject candidate = payload(event);
            if (!candidate.has("candidate") || !candidate.has("sdpMid") || !candidate.has("sdpMLineIndex")) {
                return null;
            }
            return new IceCandidate(candidate.get("sdpMid").getAsString(), candidate.get("sdpMLineIndex").getAsInt(),
                    candidate.get("candidate").getAsString());
        } catch (JsonSyntaxException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
