/*
 * Stand-in for the dashcam cloud's REST server (not to be had here), on this machine. It answers
 * the cloud client's calls under /V2/ as the client sends them (query, form, JSON and multipart
 * bodies): one JSON object, "result" true, or the error envelope {"result":false,"message":...,
 * "code":...}; the sign-in token goes out in the x_id_token header and comes back as
 * "Authorization: Bearer <token>", and a call without a valid one is refused. Accounts, tokens and
 * everything callers send are kept in memory and answered from; the data it starts with (accounts,
 * devices, events, trips, files) is cloud-data.json beside it. Files it holds are served under
 * /files/. For a live view it hands out session credentials and, once the viewer starts it,
 * publishes the camera's credential message (pointing at the stand-in signaling server) and a
 * device-state message on the viewer's MQTT topics, as the real backend would: shortly after the
 * call returns, when the camera has answered. Its address is the
 * system property com.quanotra.cloud.host, which the client reads too.
 */
package com.quanotra.stubs;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Each request under /V2/ is turned by handle into a Request: the path after /V2/, the query, a
 * JSON, form or multipart body chosen by Content-Type, and the email behind a bearer token. route
 * then picks the answer while holding this server's lock, so the routes read and change the
 * in-memory maps one request at a time. Each answer route returns goes out as HTTP 200 with its
 * JSON body, errors included. Only sign-in, registration and the password-reset check are answered
 * without a token. A live view needs initialLiveView first: startLiveView finds that session by
 * the request id in its path, and the key and secret sent back must match the ones handed out. Its
 * MQTT messages go out from one scheduled thread, 300 ms later. After stop(), start() builds a new
 * instance that reloads cloud-data.json, so anything callers changed is lost.
 */
public class CloudServer {
    public static final String HOST_PROPERTY = "com.quanotra.cloud.host";
    public static final String AUTHORIZE_FAILED = "authorize failed ";
    /** Whether the camera's credential message comes garbled (not JSON). */
    public static volatile boolean garbleCredential;

    private static CloudServer sInstance;

    private final HttpServer mServer;
    private final String mHost;
    private final Gson mGson = new Gson();
    /** email -> account */
    final Map<String, JsonObject> mAccounts = new ConcurrentHashMap<>();
    /** token -> email */
    final Map<String, String> mTokens = new ConcurrentHashMap<>();
    /** cid -> device, in pairing order */
    final Map<String, JsonObject> mDevices = new LinkedHashMap<>();
    final List<JsonObject> mEvents = new ArrayList<>();
    final List<JsonObject> mTrips = new ArrayList<>();
    /** cid -> settings as the last update left them */
    final Map<String, JsonObject> mSettings = new HashMap<>();
    /** serial number -> email notifier {status, emails} */
    final Map<String, JsonObject> mEmailNotifiers = new HashMap<>();
    final Map<Integer, JsonObject> mGeofences = new LinkedHashMap<>();
    /** request id -> share */
    final Map<String, JsonObject> mShares = new LinkedHashMap<>();
    /** the push settings: tokens, switch and per-device notifications */
    final JsonObject mPush = new JsonObject();
    /** name -> content, served under /files/ */
    final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    /** request id -> live view session */
    final Map<String, JsonObject> mLiveViews = new ConcurrentHashMap<>();
    /** The live views viewers ended, by request id. */
    public final List<String> mDisconnectedLiveViews = new ArrayList<>();
    private int mNextGeofenceId = 1;
    /** The camera answering a live view request, some time after the request. */
    private static final long CAMERA_ANSWER_MILLIS = 300;
    private final ScheduledExecutorService mCamera = Executors.newSingleThreadScheduledExecutor();

    /** Starts the server once, on the port of com.quanotra.cloud.host. */
    public static synchronized CloudServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new CloudServer(System.getProperty(HOST_PROPERTY, "http://127.0.0.1:18080/"));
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

    private CloudServer(String host) throws IOException {
        mHost = host;
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                CloudServer.class.getResourceAsStream("cloud-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("accounts").forEach(a -> mAccounts.put(a.getAsJsonObject().get("email").getAsString(), a.getAsJsonObject()));
        data.getAsJsonArray("devices").forEach(d -> mDevices.put(d.getAsJsonObject().get("cid").getAsString(), d.getAsJsonObject()));
        data.getAsJsonArray("events").forEach(e -> mEvents.add(e.getAsJsonObject()));
        data.getAsJsonArray("trips").forEach(t -> mTrips.add(t.getAsJsonObject()));
        data.getAsJsonObject("files").entrySet().forEach(f -> mFiles.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        mEvents.forEach(e -> mFiles.put(e.get("file").getAsString(), ("video of " + e.get("ticket").getAsString()).getBytes(StandardCharsets.UTF_8)));
        mPush.addProperty("notification_enabled", true);
        URI uri = URI.create(host);
        mServer = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        mServer.createContext("/V2/", this::handle);
        mServer.createContext("/files/", this::serveFile);
        mServer.start();
    }

    /** One request as the routes see it. */
    static class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        /** A JSON body, or an empty object. */
        JsonObject json = new JsonObject();
        /** Form fields and multipart text parts. */
        Map<String, String> fields = new HashMap<>();
        /** Multipart file parts: name -> content. */
        Map<String, byte[]> files = new HashMap<>();
        /** The signed-in account's email, or null without a valid token. */
        String email;

        String json(String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** One answer: the JSON object, and headers to add. */
    static class Response {
        final JsonObject body;
        final Map<String, String> headers = new HashMap<>();

        Response(JsonObject body) {
            this.body = body;
        }

        Response with(String name, JsonElement value) {
            body.add(name, value);
            return this;
        }

        Response with(String name, String value) {
            body.addProperty(name, value);
            return this;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().substring("/V2/".length());
        request.query = decodeForm(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (contentType.startsWith("application/json")) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            request.fields = decodeForm(new String(body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/form-data")) {
            decodeMultipart(body, contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()), request);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            request.email = mTokens.get(authorization.substring("Bearer ".length()));
        }

        Response response;
        synchronized (this) {
            response = route(request);
        }
        byte[] out = mGson.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] content = mFiles.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
        } else if (content.length == 0) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, content.length);
            exchange.getResponseBody().write(content);
        }
        exchange.close();
    }

    private Response route(Request r) {
        switch (r.path) {
            case "installation-tool/auth":
                return login(r);
            case "user/Register":
                return register(r);
            case "user/ForgotPassword":
                return mAccounts.containsKey(String.valueOf(r.fields.get("email"))) ? ok() : error("account not found", "E10006");
            default:
                break;
        }
        if (r.email == null) {
            return notSignedIn();
        }
        JsonObject account = mAccounts.get(r.email);
        String[] path = r.path.split("/");
        switch (path[0] + "/" + (path.length > 1 ? path[1] : "")) {
            case "auth/logout":
                mTokens.values().removeIf(r.email::equals);
                return ok();
            case "user/Profile":
                JsonObject profile = new JsonObject();
                profile.addProperty("nickname", account.get("nickname").getAsString());
                profile.addProperty("email", r.email);
                profile.add("avatar", account.get("avatar"));
                return ok().with("data", profile);
            case "user/UpdateProfile":
                account.addProperty("nickname", r.fields.get("nickname"));
                return ok();
            case "user/ChangePassword":
                if (!account.get("password").getAsString().equals(r.fields.get("old_password"))) {
                    return error(AUTHORIZE_FAILED, "E10005");
                }
                if (!String.valueOf(r.fields.get("new_password")).equals(r.fields.get("confirm_password"))) {
                    return error("passwords do not match", "E10007");
                }
                account.addProperty("password", r.fields.get("new_password"));
                return ok();
            case "user/Avatar":
                account.addProperty("avatar", keepFile("avatar-" + account.hashCode() + ".jpg", r.files.get("avatar")));
                return ok().with("avatar_url", account.get("avatar").getAsString());
            case "user/GetAvatar":
                return ok().with("avatar_url", account.has("avatar") ? account.get("avatar").getAsString() : null);
            case "devices/":
                return devices(r);
            case "devices/pairdevice":
                return pair(r);
            case "devices/initialLiveView":
                return initialLiveView(r.query.get("cid"));
            case "devices/startLiveView":
                return startLiveView(path[2], r);
            case "devices/liveviewdisconnect":
                if (mLiveViews.remove(String.valueOf(r.fields.get("request_id"))) == null) {
                    return error("live view not found", "E21010");
                }
                mDisconnectedLiveViews.add(r.fields.get("request_id"));
                return ok();
            case "device/Delete":
                return mDevices.remove(String.valueOf(r.json("cid"))) == null ? noDevice() : ok();
            case "device/SetImage":
                JsonObject pictured = device(r.fields.get("cid"));
                if (pictured == null) {
                    return noDevice();
                }
                pictured.addProperty("image", keepFile("device-" + r.fields.get("cid") + ".jpg", r.files.get("image")));
                return ok().with("image_url", pictured.get("image").getAsString());
            case "device/GetImage":
                JsonObject imaged = device(r.fields.get("cid"));
                return imaged == null ? noDevice() : ok().with("image_url", imaged.has("image") ? imaged.get("image").getAsString() : null);
            case "device/AppGetSetting":
                return deviceSetting(r.fields.get("cid"));
            case "device/getDefaultSetting":
                JsonObject byKey = deviceBySerial(r.json("serial_number"));
                if (byKey == null) {
                    return noDevice();
                }
                mSettings.put(byKey.get("cid").getAsString(), defaultSetting(byKey));
                return ok().with("data", mSettings.get(byKey.get("cid").getAsString()));
            case "device/Update":
                return updateSetting(r);
            case "device/EmailNotifier":
                return emailNotifier(r, true);
            case "device/GetEmailNotifier":
                return emailNotifier(r, false);
            case "events/":
                return page(filter(mEvents, e -> matches(r.query.get("device_cid"), e, "device_cid")
                        && (r.query.get("keyword") == null || e.get("name").getAsString().toLowerCase().contains(r.query.get("keyword").toLowerCase()))
                        && within(e.get("timestamp").getAsLong(), r.query.get("since"), r.query.get("until"))), r);
            case "event/detail":
                JsonObject event = find(mEvents, "ticket", r.fields.get("ticket"));
                return event == null ? error("event not found", "E21001") : ok().with("data", eventDetail(event));
            case "event/download":
                JsonObject downloaded = find(mEvents, "ticket", r.fields.get("ticket"));
                return downloaded == null ? error("event not found", "E21001") : ok()
                        .with("download_url", fileUrl(downloaded.get("file").getAsString())).with("status", "ready");
            case "trips/":
                return page(filter(mTrips, t -> matches(r.query.get("device_cid"), t, "cid")
                        && within(t.get("start_timestamp").getAsLong(), r.query.get("since"), r.query.get("until"))), r);
            default:
                break;
        }
        if (path[0].equals("trip") && path.length == 2) {
            JsonObject trip = find(mTrips, "id", path[1]);
            return trip == null ? error("trip not found", "E22001") : ok().with("data", trip);
        }
        if (path[0].equals("geofence")) {
            return geofence(path[1], r);
        }
        if (path[0].equals("push")) {
            return push(path.length > 1 ? path[path.length - 1] : "", r);
        }
        if (path[0].equals("devices")) {
            return share(path[1], path.length > 2 ? path[2] : null, r);
        }
        return error("no such api: " + r.path, "E10404");
    }

    private Response login(Request r) {
        JsonObject account = mAccounts.get(String.valueOf(r.json("email")));
        if (!"mio".equals(r.json("type")) || account == null
                || !account.get("password").getAsString().equals(r.json("password"))) {
            return error(AUTHORIZE_FAILED, "E10005");
        }
        return signedIn(account.get("email").getAsString());
    }

    private Response register(Request r) {
        String email = r.fields.get("email");
        if (email == null || mAccounts.containsKey(email)) {
            return error("account exists", "E10008");
        }
        if (!"1".equals(r.fields.get("is_agree"))) {
            return error("terms not agreed", "E10009");
        }
        if (!String.valueOf(r.fields.get("password")).equals(r.fields.get("confirm_password"))) {
            return error("passwords do not match", "E10007");
        }
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", r.fields.get("password"));
        account.addProperty("nickname", email.substring(0, email.indexOf('@')));
        mAccounts.put(email, account);
        return signedIn(email);
    }

    private Response signedIn(String email) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, email);
        Response response = ok();
        response.headers.put("x_id_token", token);
        return response;
    }

    private Response devices(Request r) {
        List<JsonObject> devices = new ArrayList<>(mDevices.values());
        if ("latest_timestamp".equals(r.query.get("sort"))) {
            devices.sort(Comparator.comparingLong((JsonObject d) -> d.has("latest_timestamp") ? d.get("latest_timestamp").getAsLong() : 0).reversed());
        }
        return page(devices, r);
    }

    private Response pair(Request r) {
        String serial = r.fields.get("sn");
        if (deviceBySerial(serial) != null) {
            return error("device has paired", "E50030");
        }
        JsonObject device = new JsonObject();
        device.addProperty("cid", "cid-" + serial);
        device.addProperty("serial_number", serial);
        device.addProperty("model", r.fields.get("model"));
        device.addProperty("device_name", r.fields.get("model") + " " + serial);
        device.addProperty("is_online", true);
        mDevices.put("cid-" + serial, device);
        return ok();
    }

    private Response initialLiveView(String cid) {
        if (device(cid) == null) {
            return noDevice();
        }
        JsonObject credentials = new JsonObject();
        credentials.addProperty("key", "AKIDVIEWER" + mLiveViews.size());
        credentials.addProperty("secret", UUID.randomUUID().toString());
        credentials.addProperty("token", UUID.randomUUID().toString());
        JsonObject live = new JsonObject();
        live.add("credentials", credentials);
        live.addProperty("region", "us-west-2");
        live.addProperty("deviceGateway", "mqtt." + URI.create(mHost).getHost());
        live.addProperty("cid", cid);
        live.addProperty("prefix", "live");
        live.addProperty("request_id", UUID.randomUUID().toString());
        live.addProperty("root", "dashcam/" + cid);
        live.addProperty("remaining_time", 300);
        mLiveViews.put(live.get("request_id").getAsString(), live);
        return ok().with("data", live);
    }

    private Response startLiveView(String requestId, Request r) {
        JsonObject live = mLiveViews.get(requestId);
        JsonObject credentials = live == null ? null : live.getAsJsonObject("credentials");
        if (credentials == null || !credentials.get("key").getAsString().equals(r.fields.get("key"))
                || !credentials.get("secret").getAsString().equals(r.fields.get("secret"))) {
            return error("live view not found", "E21010");
        }
        String signaling;
        try {
            signaling = SignalingServer.start();
        } catch (Exception e) {
            return error(e.toString(), "E21011");
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("WSS", signaling);
        channel.addProperty("HTTP", signaling.replace("ws://", "http://"));
        JsonObject stun = new JsonObject();
        JsonArray stunUrls = new JsonArray();
        stunUrls.add("stun:127.0.0.1:3478");
        stun.add("urls", stunUrls);
        JsonObject turn = new JsonObject();
        JsonArray turnUrls = new JsonArray();
        turnUrls.add("turn:127.0.0.1:3478?transport=udp");
        turnUrls.add("turn:127.0.0.1:3478?transport=tcp");
        turn.add("urls", turnUrls);
        turn.addProperty("username", "viewer");
        turn.addProperty("credential", "turn-secret");
        JsonArray iceServers = new JsonArray();
        iceServers.add(stun);
        iceServers.add(turn);
        JsonObject configuration = new JsonObject();
        configuration.add("signaling_channel", channel);
        configuration.add("ice_server_list", iceServers);
        configuration.addProperty("channel_arn", "arn:aws:kinesisvideo:us-west-2:000000000000:channel/" + live.get("cid").getAsString() + "/1");
        JsonObject message = new JsonObject();
        message.addProperty("kvs_accessId", credentials.get("key").getAsString());
        message.addProperty("kvs_accessSecret", credentials.get("secret").getAsString());
        message.addProperty("kvs_accessToken", credentials.get("token").getAsString());
        message.addProperty("kvs_channel", live.get("cid").getAsString());
        message.add("prefetched_configuration", configuration);
        message.addProperty("request_id", requestId);
        message.addProperty("region", live.get("region").getAsString());
        message.addProperty("total_cams", 2);
        JsonObject stateData = new JsonObject();
        stateData.addProperty("cams", 2);
        stateData.addProperty("state", "live");
        JsonObject state = new JsonObject();
        state.addProperty("type", "state");
        state.add("data", stateData);
        String root = live.get("root").getAsString();
        AWSIotMqttManager backend = new AWSIotMqttManager("cloud", live.get("deviceGateway").getAsString());
        mCamera.schedule(() -> {
            backend.publishString(garbleCredential ? "not json" : message.toString(), root + "/viewer/credential/" + requestId, AWSIotMqttQos.QOS1);
            backend.publishString(state.toString(), root + "/viewer/" + requestId, AWSIotMqttQos.QOS1);
        }, CAMERA_ANSWER_MILLIS, TimeUnit.MILLISECONDS);
        return ok();
    }

    private Response deviceSetting(String cid) {
        JsonObject device = device(cid);
        if (device == null) {
            return noDevice();
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", device.get("device_name").getAsString());
        info.addProperty("model", device.get("model").getAsString());
        info.add("sku", device.get("sku"));
        info.addProperty("sn", device.get("serial_number").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("version", 1);
        data.add("device_info", info);
        data.add("setting", mSettings.computeIfAbsent(cid, c -> defaultSetting(device)));
        return ok().with("data", data);
    }

    private static JsonObject defaultSetting(JsonObject device) {
        JsonObject setting = new JsonObject();
        setting.addProperty("device_name", device.get("device_name").getAsString());
        setting.addProperty("video_clip_length", 1);
        setting.addProperty("g_sensor_eat", 1);
        setting.addProperty("record_sound", 1);
        setting.addProperty("stamps", 1);
        setting.addProperty("g_sensor_sensitivitly", 1);
        setting.addProperty("park_detection", 0);
        for (String name : new String[]{"others", "geo_fence", "parking_mode", "event_video_saved", "speedcam_sound", "cruise_speed_alert"}) {
            setting.addProperty(name, "off");
        }
        setting.addProperty("distance_unit", 0);
        setting.addProperty("welcome_sound", 1);
        setting.addProperty("system_sound", 1);
        setting.addProperty("volume", 3);
        setting.addProperty("cruise_speed_threshold", "+0km/h");
        setting.add("cam", new JsonArray());
        return setting;
    }

    private static final List<String> INTEGER_SETTINGS = Arrays.asList("video_clip_length", "g_sensor_eat", "record_sound",
            "stamps", "g_sensor_sensitivitly", "park_detection", "distance_unit", "welcome_sound", "system_sound", "volume");
    private static final List<String> TEXT_SETTINGS = Arrays.asList("device_name", "others", "geo_fence", "parking_mode",
            "event_video_saved", "speedcam_sound", "cruise_speed_alert", "cruise_speed_threshold");

    private Response updateSetting(Request r) {
        String cid = r.fields.get("certificate_id");
        JsonObject device = device(cid);
        if (device == null) {
            return noDevice();
        }
        JsonObject setting = mSettings.computeIfAbsent(cid, c -> defaultSetting(device));
        for (String name : INTEGER_SETTINGS) {
            if (r.fields.get(name) == null) {
                return error("missing " + name, "E40001");
            }
            setting.addProperty(name, Integer.valueOf(r.fields.get(name)));
        }
        for (String name : TEXT_SETTINGS) {
            if (r.fields.get(name) == null) {
                return error("missing " + name, "E40001");
            }
            setting.addProperty(name, r.fields.get(name));
        }
        JsonArray cams = new JsonArray();
        for (int cam = 1; cam <= 2; cam++) {
            String ev = r.fields.get("cam[" + cam + "][ev]");
            if (ev != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("cam_id", cam);
                entry.addProperty("ev", Float.valueOf(ev));
                cams.add(entry);
            }
        }
        setting.add("cam", cams);
        device.addProperty("device_name", r.fields.get("device_name"));
        return ok();
    }

    private Response emailNotifier(Request r, boolean set) {
        if (deviceBySerial(r.json("sn")) == null) {
            return noDevice();
        }
        JsonObject notifier = mEmailNotifiers.computeIfAbsent(r.json("sn"), sn -> new JsonObject());
        if (set) {
            notifier.add("status", r.json.get("status"));
            JsonArray emails = new JsonArray();
            r.json.getAsJsonArray("emails").forEach(email -> {
                JsonObject entry = new JsonObject();
                entry.add("email", email);
                entry.addProperty("create_at", System.currentTimeMillis() / 1000);
                emails.add(entry);
            });
            notifier.add("emails", emails);
        }
        return ok().with("data", notifier.has("emails") ? notifier.get("emails") : new JsonArray());
    }

    private JsonObject eventDetail(JsonObject event) {
        JsonObject detail = new JsonObject();
        detail.addProperty("type", event.get("type").getAsInt());
        detail.addProperty("device_name", device(event.get("device_cid").getAsString()).get("device_name").getAsString());
        detail.addProperty("trigger_timestamp", event.get("timestamp").getAsLong());
        detail.addProperty("duration", event.get("duration").getAsFloat());
        JsonObject video = new JsonObject();
        video.addProperty("video_url", fileUrl(event.get("file").getAsString()));
        video.addProperty("origin_file_name", event.get("file").getAsString());
        JsonArray videos = new JsonArray();
        videos.add(video);
        detail.add("videos", videos);
        return detail;
    }

    private Response geofence(String action, Request r) {
        switch (action) {
            case "list":
                JsonObject page = new JsonObject();
                page.addProperty("count", mGeofences.size());
                page.add("geofences", window(new ArrayList<>(mGeofences.values()), r));
                return ok().with("data", page);
            case "create":
            case "update":
                Integer id = action.equals("create") ? mNextGeofenceId++ : Integer.valueOf(r.fields.get("data[geofence_id]"));
                if (action.equals("update") && !mGeofences.containsKey(id)) {
                    return error("geofence not found", "E70001");
                }
                JsonObject geofence = new JsonObject();
                geofence.addProperty("geofence_id", id);
                geofence.addProperty("name", r.fields.get("data[name]"));
                geofence.addProperty("trigger_type", r.fields.get("data[trigger_type]"));
                geofence.addProperty("trigger_frequency_time", Integer.valueOf(r.fields.get("data[trigger_frequency_time]")));
                geofence.addProperty("app_image", keepFile("geofence-" + id + ".png", r.files.get("app_image")));
                JsonObject overlayData = new JsonObject();
                overlayData.addProperty("lat", Double.valueOf(r.fields.get("overlays[0][data][lat]")));
                overlayData.addProperty("lng", Double.valueOf(r.fields.get("overlays[0][data][lng]")));
                overlayData.addProperty("radius", Integer.valueOf(r.fields.get("overlays[0][data][radius]")));
                JsonObject overlay = new JsonObject();
                overlay.addProperty("type", r.fields.get("overlays[0][type]"));
                overlay.add("data", overlayData);
                JsonArray overlays = new JsonArray();
                overlays.add(overlay);
                geofence.add("overlays", overlays);
                JsonArray devices = new JsonArray();
                for (int i = 0; r.fields.containsKey("data[device_has_geofences][" + i + "]"); i++) {
                    devices.add(Integer.valueOf(r.fields.get("data[device_has_geofences][" + i + "]")));
                }
                geofence.add("device_has_geofences", devices);
                mGeofences.put(id, geofence);
                JsonObject geofenceId = new JsonObject();
                geofenceId.addProperty("geofence_id", id);
                return ok().with("data", geofenceId);
            case "detail":
                JsonObject found = mGeofences.get(r.json.get("geofence_id").getAsInt());
                return found == null ? error("geofence not found", "E70001") : ok().with("data", found);
            case "delete":
                return mGeofences.remove(r.json.get("geofence_id").getAsInt()) == null ? error("geofence not found", "E70001") : ok();
            default:
                return error("no such api: " + r.path, "E10404");
        }
    }

    private Response push(String action, Request r) {
        switch (action) {
            case "token":
                mPush.addProperty(r.path.contains("/gcm/") ? "gcm_token" : "apns_token", r.json("token"));
                mPush.addProperty("app_name", r.json("app_name"));
                return ok();
            case "enable":
            case "disable":
                mPush.addProperty("notification_enabled", action.equals("enable"));
                return ok();
            case "updateDeviceSetting":
                JsonObject device = device(r.json("cid"));
                if (device == null) {
                    return noDevice();
                }
                device.add("notification", r.json.get("setting"));
                return ok();
            case "":
                JsonArray devices = new JsonArray();
                for (JsonObject d : mDevices.values()) {
                    JsonObject entry = new JsonObject();
                    entry.add("cid", d.get("cid"));
                    entry.add("name", d.get("device_name"));
                    entry.add("notification", d.has("notification") ? d.get("notification") : new JsonArray());
                    devices.add(entry);
                }
                JsonObject setting = new JsonObject();
                setting.add("devices", devices);
                setting.add("notification_enabled", mPush.get("notification_enabled"));
                return ok().with("data", setting);
            default:
                return error("no such api: " + r.path, "E10404");
        }
    }

    private Response share(String action, String requestId, Request r) {
        switch (action) {
            case "getShareDeviceLink":
                if (device(r.json("device_cid")) == null) {
                    return noDevice();
                }
                JsonObject share = new JsonObject();
                share.addProperty("request_id", UUID.randomUUID().toString());
                share.addProperty("cid", r.json("device_cid"));
                share.addProperty("name", r.json("for"));
                share.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
                mShares.put(share.get("request_id").getAsString(), share);
                return shareLink(share);
            case "acceptShareReqeust":
                JsonObject pending = mShares.get(String.valueOf(r.json("request_id")));
                if (pending == null || !signature(pending).equals(r.json("sig")) || !pending.get("expire").getAsString().equals(r.json("expire"))) {
                    return error("invalid share link", "E80001");
                }
                if ("accept".equals(r.json("action"))) {
                    pending.addProperty("accepted_at", String.valueOf(System.currentTimeMillis() / 1000));
                } else {
                    mShares.remove(pending.get("request_id").getAsString());
                }
                return ok();
            case "shared":
                JsonArray accepted = new JsonArray();
                JsonArray pendings = new JsonArray();
                for (JsonObject s : mShares.values()) {
                    JsonObject entry = new JsonObject();
                    for (String name : new String[]{"request_id", "name", "accepted_at", "created_at"}) {
                        entry.add(name, s.get(name));
                    }
                    (s.has("accepted_at") ? accepted : pendings).add(entry);
                }
                JsonObject list = new JsonObject();
                list.add("accepted", accepted);
                list.add("pending", pendings);
                return ok().with("data", list);
            case "revokeShare":
                return mShares.remove(requestId) == null ? error("share not found", "E80002") : ok();
            case "updateSharedName":
                JsonObject renamed = mShares.get(requestId);
                if (renamed == null) {
                    return error("share not found", "E80002");
                }
                renamed.addProperty("name", r.json("for"));
                return ok();
            case "renewSharedLink":
                JsonObject renewed = mShares.get(requestId);
                return renewed == null ? error("share not found", "E80002") : shareLink(renewed);
            default:
                return error("no such api: " + r.path, "E10404");
        }
    }

    /** A new expiry and signature each time: the link carries what acceptSharing sends back. */
    private Response shareLink(JsonObject share) {
        share.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        share.addProperty("sig", UUID.randomUUID().toString().replace("-", ""));
        JsonObject link = new JsonObject();
        link.addProperty("link", mHost + "share?request_id=" + share.get("request_id").getAsString()
                + "&expire=" + share.get("expire").getAsString() + "&sig=" + signature(share));
        return ok().with("data", link);
    }

    private static String signature(JsonObject share) {
        return share.get("sig").getAsString();
    }

    private JsonObject device(String cid) {
        return cid == null ? null : mDevices.get(cid);
    }

    private JsonObject deviceBySerial(String serial) {
        return mDevices.values().stream().filter(d -> d.get("serial_number").getAsString().equals(serial)).findFirst().orElse(null);
    }

    private String keepFile(String name, byte[] content) {
        mFiles.put(name, content == null ? new byte[0] : content);
        return fileUrl(name);
    }

    private String fileUrl(String name) {
        return mHost + "files/" + name;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        return items.stream().filter(i -> i.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> predicate) {
        List<JsonObject> kept = new ArrayList<>();
        items.stream().filter(predicate).forEach(kept::add);
        return kept;
    }

    private static boolean matches(String wanted, JsonObject item, String key) {
        return wanted == null || wanted.equals(item.get(key).getAsString());
    }

    private static boolean within(long timestamp, String since, String until) {
        return (since == null || timestamp >= Long.parseLong(since)) && (until == null || timestamp <= Long.parseLong(until));
    }

    /** A list answer: the page that limit and offset ask for, and the count of all. */
    private static Response page(List<JsonObject> items, Request r) {
        Response response = ok().with("data", window(items, r));
        response.body.addProperty("count", items.size());
        return response;
    }

    /** The items that limit and offset ask for. */
    private static JsonArray window(List<JsonObject> items, Request r) {
        int offset = r.query.get("offset") == null ? 0 : Integer.parseInt(r.query.get("offset"));
        int limit = r.query.get("limit") == null ? items.size() : Integer.parseInt(r.query.get("limit"));
        JsonArray window = new JsonArray();
        items.stream().skip(offset).limit(limit).forEach(window::add);
        return window;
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

    static Response noDevice() {
        return error("device not found", "E60001");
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

    /** Splits a multipart/form-data body into text fields and file parts (those with a filename). */
    private static void decodeMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = between(headers, "name=\"");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                request.files.put(name, bytes);
            } else {
                request.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf('"', from));
    }
}
