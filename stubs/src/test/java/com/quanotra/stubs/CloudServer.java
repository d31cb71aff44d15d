/*
 * Stand-in for the dashcam cloud's REST server (not to be had here), on this machine. It answers
 * the cloud client's calls under /V2/ as the client expects them: one JSON object, "result" true,
 * or the error envelope {"result":false,"message":...,"code":...}; the sign-in token goes out in
 * the x_id_token header and comes back as "Authorization: Bearer <token>". Accounts, tokens and
 * everything callers send are kept in memory; the data it starts with is cloud-data.json beside it.
 * Its address is the system property com.quanotra.cloud.host, which the client reads too.
 */
package com.quanotra.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CloudServer {
    public static final String HOST_PROPERTY = "com.quanotra.cloud.host";
    public static final String AUTHORIZE_FAILED = "authorize failed ";

    private static CloudServer sInstance;

    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    /** email -> account */
    final Map<String, JsonObject> mAccounts = new ConcurrentHashMap<>();
    /** token -> email */
    final Map<String, String> mTokens = new ConcurrentHashMap<>();

    /** Starts the server once, on the port of com.quanotra.cloud.host. */
    public static synchronized CloudServer start() throws IOException {
        if (sInstance == null) {
            URI host = URI.create(System.getProperty(HOST_PROPERTY, "http://127.0.0.1:18080/"));
            sInstance = new CloudServer(host.getPort());
        }
        return sInstance;
    }

    /** Takes the server off the network, as an outage would; start() brings up a new one. */
    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.mServer.stop(0);
            sInstance = null;
        }
    }

    private CloudServer(int port) throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                CloudServer.class.getResourceAsStream("cloud-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("accounts").forEach(account ->
                mAccounts.put(account.getAsJsonObject().get("email").getAsString(), account.getAsJsonObject()));
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/V2/", this::handle);
        mServer.start();
    }

    /** One request as the routes see it. */
    static class Request {
        String path;
        Map<String, String> query = new HashMap<>();
        /** JSON or form fields. */
        Map<String, String> fields = new HashMap<>();
        /** The signed-in account's email, or null without a valid token. */
        String email;
    }

    /** One answer: the JSON object, and headers to add. */
    static class Response {
        final JsonObject body;
        final Map<String, String> headers = new HashMap<>();

        Response(JsonObject body) {
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath().substring("/V2/".length());
        request.query = decodeForm(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (contentType.startsWith("application/json")) {
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> request.fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            request.fields = decodeForm(new String(body, StandardCharsets.UTF_8));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            request.email = mTokens.get(authorization.substring("Bearer ".length()));
        }

        Response response = route(request);
        byte[] out = mGson.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Response route(Request request) {
        switch (request.path) {
            case "installation-tool/auth":
                return login(request);
            case "auth/logout":
                if (request.email == null) {
                    return notSignedIn();
                }
                mTokens.values().remove(request.email);
                return ok();
            default:
                return error("no such api: " + request.path, "E10404");
        }
    }

    private Response login(Request request) {
        JsonObject account = mAccounts.get(String.valueOf(request.fields.get("email")));
        if (!"mio".equals(request.fields.get("type")) || account == null
                || !account.get("password").getAsString().equals(request.fields.get("password"))) {
            return error(AUTHORIZE_FAILED, "E10005");
        }
        String token = UUID.randomUUID().toString();
        mTokens.put(token, account.get("email").getAsString());
        Response response = ok();
        response.headers.put("x_id_token", token);
        return response;
    }

    static Response ok() {
        JsonObject body = new JsonObject();
        body.addProperty("result", true);
        return new Response(body);
    }

    static Response error(String message, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("result", false);
        body.addProperty("message", message);
        body.addProperty("code", code);
        return new Response(body);
    }

    static Response notSignedIn() {
        return error("please login first.", "E10002");
    }

    private static Map<String, String> decodeForm(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
