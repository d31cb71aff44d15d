/*
 * Stand-in for the signaling channel of the camera's live view (not to be had here): a websocket
 * server on this machine (Tyrus) that plays the camera's side. It takes the viewer's presigned URL,
 * answers an SDP_OFFER with an SDP_ANSWER and the camera's ICE candidate, and keeps the viewer's
 * candidates; payloads are base64 JSON, as the viewer reads them. With failIce its candidate is on
 * port 0, which the peer cannot reach; with refuse it turns every handshake away.
 */
package com.quanotra.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.glassfish.tyrus.server.Server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;
import javax.websocket.server.ServerEndpointConfig;

public class SignalingServer {
    /** Whether the camera's candidate is unreachable. */
    public static volatile boolean failIce;
    /** Whether handshakes are refused (403). */
    public static volatile boolean refuse;
    /** The URLs viewers connected with, signature and all. */
    public static final List<URI> CONNECTIONS = Collections.synchronizedList(new ArrayList<>());
    /** The candidates viewers sent. */
    public static final List<String> VIEWER_CANDIDATES = Collections.synchronizedList(new ArrayList<>());

    private static Server sServer;
    private static String sUrl;

    /** Starts the server once; returns its websocket URL. */
    public static synchronized String start() throws Exception {
        if (sServer == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            sServer = new Server("127.0.0.1", port, "/signaling", null, Channel.class);
            sServer.start();
            sUrl = "ws://127.0.0.1:" + port + "/signaling/channel";
        }
        return sUrl;
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    static String encode(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Standard or URL-safe base64, padded or not. */
    static JsonObject decode(String payload) {
        byte[] json = Base64.getDecoder().decode(payload.replace('-', '+').replace('_', '/')
                + "==".substring(0, (4 - payload.length() % 4) % 4));
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject event(String type, JsonObject payload) {
        JsonObject event = new JsonObject();
        event.addProperty("messageType", type);
        event.addProperty("senderClientId", "camera");
        event.addProperty("messagePayload", encode(payload));
        return event;
    }

    public static class Gate extends ServerEndpointConfig.Configurator {
        @Override
        public boolean checkOrigin(String originHeaderValue) {
            return !refuse;
        }
    }

    @ServerEndpoint(value = "/channel", configurator = Gate.class)
    public static class Channel {
        @OnOpen
        public void onOpen(Session session) {
            CONNECTIONS.add(session.getRequestURI());
        }

        @OnMessage
        public void onMessage(String text, Session session) throws IOException {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            JsonObject payload = decode(message.get("messagePayload").getAsString());
            switch (message.get("action").getAsString()) {
                case "SDP_OFFER":
                    JsonObject answer = new JsonObject();
                    answer.addProperty("type", "answer");
                    answer.addProperty("sdp", payload.get("sdp").getAsString().replace("a=recvonly", "a=sendonly"));
                    session.getBasicRemote().sendText(event("SDP_ANSWER", answer).toString());
                    JsonObject candidate = new JsonObject();
                    candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 " + (failIce ? 0 : 51000) + " typ host");
                    candidate.addProperty("sdpMid", "0");
                    candidate.addProperty("sdpMLineIndex", 0);
                    session.getBasicRemote().sendText(event("ICE_CANDIDATE", candidate).toString());
                    break;
                case "ICE_CANDIDATE":
                    VIEWER_CANDIDATES.add(payload.get("candidate").getAsString());
                    break;
                default:
                    break;
            }
        }
    }
}
