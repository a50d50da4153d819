// Stand-in for the app's servers: one small HTTP server (127.0.0.1 only) answering the app's REST
// endpoints in the BaseBean shape {"code","msg","data"}, the upload target of the upload policy, the
// translator's /translate and generated seed images under /files/, plus control routes under
// /control/ that play the broadcaster's side for runs and tests; the Socket.IO endpoint runs on
// another port (see SocketHub). Start with StandInServer.start(port) or main(port).
package videochat.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves the app's REST calls, the translator, uploads and generated files from one HTTP handler.
 * That handler strips leading slashes from the path and, outside control routes, logs each request
 * to the shared State. It then sends translate, upload and files paths to their own methods and
 * looks up everything else by a "METHOD path" key. An unknown path gives 404, a known path with
 * the wrong method 405, and a path marked down 503. State.ApiError and NumberFormatException
 * become HTTP 200 with the error code in the body, and other runtime failures become 500. The
 * Socket.IO hub starts before the HTTP server, and all three are stopped if it cannot bind.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One route: computes the "data" of the answer, or throws State.ApiError. */
    private interface Route {
        Object answer(Req r);
    }

    /** One request: path, query, headers and body (JSON, form or raw bytes). */
    private final class Req {
        final HttpExchange ex;
        final Map<String, List<String>> query;
        final byte[] body;
        private JsonElement json;
        private Map<String, List<String>> form;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            if (json == null) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new State.ApiError(State.BAD_INPUT, "Body is not JSON");
                }
            }
            return json;
        }

        /** A named value from the JSON object body, the form body or the query, as text. */
        String param(String name) {
            String type = header("Content-Type");
            if (body.length > 0 && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                if (form == null) {
                    form = parseForm(new String(body, StandardCharsets.UTF_8));
                }
                if (form.containsKey(name)) {
                    return form.get(name).get(0);
                }
            } else if (body.length > 0 && json().isJsonObject()) {
                JsonElement v = json().getAsJsonObject().get(name);
                if (v != null && !v.isJsonNull()) {
                    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        State.User user() {
            return state.auth(header("Authorization"));
        }
    }

    private final State state;
    private final SocketHub socket;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-http");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final java.util.Set<String> downPaths = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final int port;
    private final int socketPort;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        this.socketPort = port == 0 ? freePort() : port + 1;
        state = new State(apiUrl());
        socket = new SocketHub(state, socketPort);
        state.push = socket;
        addApiRoutes();
        addControlRoutes();
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        try {
            server.socket.start();
        } catch (Exception e) { // netty throws BindException unchecked
            server.stop();
            throw new IOException("Socket.IO port " + server.socketPort + " is not free", e);
        }
        server.http.start();
        return server;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port;
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
        state.shutdown();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API:    " + server.apiUrl());
        System.out.println("Socket: " + server.socketUrl());
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    // ---- the broadcaster's side and test helpers, for in-process tests ----

    /**
     * The broadcaster rings the user (the last user who logged in when userId is null): pushes
     * onCall; with ringSeconds > 0 the broadcaster hangs up if the call still rings after that long.
     */
    public String callUser(String userId, String broadcasterId, int ringSeconds) {
        return state.callUser(userId, broadcasterId, ringSeconds);
    }

    /** The broadcaster picks up the user's call (null = the current call): pushes onPickUp. */
    public void pickUp(String channelName) {
        state.broadcasterPickUp(state.channelOrCurrent(channelName));
    }

    /** The broadcaster hangs up or rejects (null = the current call): pushes onHangUp. */
    public void hangUp(String channelName, int reason) {
        state.broadcasterHangUp(state.channelOrCurrent(channelName), reason);
    }

    /** In-call text from the broadcaster (null = the current call): pushes onChat. */
    public void sendChat(String channelName, String content) {
        state.broadcasterChat(state.channelOrCurrent(channelName), content);
    }

    /** An IM message to a user (null = the last user who logged in): pushes imMessage. */
    public Map<String, Object> sendIm(String fromUserId, String toUserId, String objectName, String content) {
        return state.im(fromUserId, toUserId == null ? state.lastLoginUserId() : toUserId, objectName, content);
    }

    public void forgetToken(String token) {
        state.forgetToken(token);
    }

    public void setWallFailing(boolean failing) {
        synchronized (state) {
            state.wallFailing = failing;
        }
    }

    /** While down, an API path (as routed, without the leading "/") answers HTTP 503. */
    public void setDown(String path, boolean down) {
        if (down) {
            downPaths.add(path);
        } else {
            downPaths.remove(path);
        }
    }

    public void setCoins(String userId, int coins) {
        state.setCoins(userId == null ? state.lastLoginUserId() : userId, coins);
    }

    public void setStatus(String broadcasterId, String status) {
        state.setStatus(broadcasterId, status);
    }

    /** Length of one billed call minute (60000 by default). */
    public void setCallMinuteMillis(long millis) {
        state.callMinuteMillis = millis;
    }

    public String lastLoginUserId() {
        return state.lastLoginUserId();
    }

    /** {"params": last attribution body, "headers": that request's headers}. */
    public Map<String, Object> lastAttribution() {
        return state.lastAttribution();
    }

    /** The last 50 requests (REST and socket handshakes), newest first: method, path, headers. */
    public List<Map<String, Object>> lastRequests() {
        return state.lastRequests();
    }

    public List<Map<String, Object>> chat(String channelName) {
        return state.chat(state.channelOrCurrent(channelName));
    }

    public List<Map<String, Object>> imMessages(String userId) {
        return state.imMessages(userId);
    }

    public List<Map<String, Object>> reports() {
        return state.reports();
    }

    // ---- routes ----

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private static List<String> stringList(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    private void addApiRoutes() {
        // Login
        on("POST 1f38ebc6-6c59-422e-b324-89587de8148f", r -> state.login(r.param("oauthType"), r.param("token"),
                r.header("pkg"), r.header("utm-source")));
        on("GET dd405fb7-ec01-458c-a5ee-3245f78ee742", r -> state.seed.get("appConfig"));
        on("GET be17cd65-0365-4bc8-8e29-5fe5c8d4f67d", r -> {
            r.user();
            return state.seed.get("strategy");
        });
        on("POST f6b0f3a5-22db-46d9-a441-41e91b5f4854", r -> state.validToken(r.param("token")));
        // Video
        on("POST 82234583-80fb-49e0-9916-9e55b58ad292", r -> state.userHangUp(r.user(), r.param("channelName"),
                r.param("handUpReason")));
        on("POST 6699b419-ac93-492e-954a-92d6ae43ad06", r -> state.callResult(r.user(), r.param("channelName")));
        on("GET e779b067-37d9-4770-a949-e4a896f508de", r -> state.basicInfo(r.user(), r.param("userId")));
        on("POST 75d5ba18-5728-43f8-86c4-a80797fefe09", r -> state.goods(r.user(), r.param("payChannel")));
        on("POST b6c89ca7-4055-4c06-a49f-12e3d30bdda5", r -> state.promotion(r.user(), r.param("payChannel")));
        on("POST 37a1ae7a-844a-4243-aa6b-bab7bd04ef5d", r -> state.rank(r.user(), false, r.param("count")));
        on("GET a3bad5b5-cf58-4ee0-8b95-28cc3d5e3c20", r -> {
            r.user();
            return state.statuses(r.query.getOrDefault("userIds", List.of()));
        });
        on("GET d5f46c93-db5f-4ebf-9f3c-47b3765fec70", r -> state.chargeMedia(r.user(), r.param("userId")));
        on("GET 876bf3d9-1c25-4087-ae21-4726c83fac10", r -> state.userInfo(r.user(), r.param("userId")));
        on("GET 9c78036a-f2a2-460a-882c-8bb94c4b421c", r -> {
            r.user();
            return state.status(r.param("userId"));
        });
        on("POST 4efdc160-0502-4303-9df1-46655f475d42", r -> state.agoraUid(r.user(), r.param("agoraUid")));
        on("POST 5af6482e-4ee2-40d6-a22e-62b3d4aec862", r -> state.rate(r.user(), r.param("channelName"),
                r.param("score"), stringList(r.json().getAsJsonObject().get("tags"))));
        on("GET 22038930-5893-4713-8758-7092f0d20cf8", r -> {
            r.user();
            return state.extraInfo(r.param("userId"));
        });
        on("POST d73936bf-5820-403e-9dee-4bec7efda4bc", r -> state.duration(r.user(), r.param("channelName")));
        on("POST 0c37b60f-64cd-42c4-a855-5e8c3e7e53a5", r -> state.unlock(r.user(), r.param("broadcasterId"),
                r.param("mediaId")));
        on("POST c2b9fc99-b0f4-46a4-8f80-148d02f0f9f5", r -> state.wall(r.user(), r.param("category"), r.param("tag"),
                r.param("limit"), r.param("page"), "true".equals(r.param("isRemoteImageUrl"))));
        on("POST afc060c8-3495-4de0-b71e-87fac90bd704", r -> state.rank(r.user(), true, r.param("count")));
        on("POST c3b59aad-1c90-4652-8351-320e76584b3d", r -> state.joined(r.user(), r.param("channelName"),
                r.param("channelUid"), r.param("userId")));
        on("POST aff88830-7c2e-41ee-9c90-5db7239f9596", r -> state.follow(r.user(), r.param("followUserId")));
        on("POST a19d8ef4-1974-47aa-b785-993d05c689d1", r -> state.createChannel(r.user(), r.param("toUserId"),
                r.param("clientSessionId"), r.param("isFree")));
        on("POST f18a2a8d-d148-4baa-8d5a-d92ee4a39a85", r -> state.userPickUp(r.user(), r.param("channelName")));
        on("POST 1f9ecfe3-ba82-47f2-99a7-f98377c8a391", r -> {
            r.user();
            if (!r.json().isJsonArray()) {
                throw new State.ApiError(State.BAD_INPUT, "Body must be a JSON array");
            }
            return state.recommendAvatars(r.json().getAsJsonArray());
        });
        // Mine
        on("GET 71f462b2-f839-4dcd-9314-9cbb242e972d", r -> uploadPolicy(r.user()));
        on("POST 6f966f59-5b41-4eff-adac-bcc80bd1a5d4", r -> state.setAvatar(r.user(), r.param("avatarPath")));
        on("POST 9b6a7a90-0053-4146-8312-ca8bdb5a5e9a", r -> state.updateGallery(r.user(), r.param("actionType"),
                r.param("mediaPath"), r.param("mediaType"), r.param("deleteMediaId")));
        on("POST 57897a9f-9a5b-429c-b363-b123aa489959", r -> state.report(r.user(), r.param("broadcasterId"),
                r.param("complainCategory"), r.param("complainSub")));
        on("POST f313bc00-f721-4c9b-8d55-591fb176e90a", r -> state.unblock(r.user(), r.param("blockUserId")));
        on("POST 7a66868e-fb2e-48a0-b5fc-817c55ceb7b1", r -> state.verifyPurchase(r.user(), r.param("orderNo"),
                r.param("purchaseData"), r.param("signature")));
        on("GET 045f4f5f-45a5-4c91-a4f3-20341f2e98ec", r -> {
            r.user();
            return state.seed.get("languages");
        });
        on("POST d1671e71-2d54-4036-afba-dc568c07d122", r -> state.logout(r.header("Authorization")));
        on("POST 6e56c632-854c-4686-90b8-cf0b32ab0d52", r -> state.saveProfile(r.user(), r.param("nickname"),
                r.param("birthday"), r.param("language"), r.param("about")));
        on("POST f9651779-1230-43a2-9ff2-2d0c7658562a", r -> state.register(r.user(), r.param("gender"),
                r.param("nickname"), r.param("birthday"), r.param("country"), r.param("invitationCode")));
        on("POST 2baf27dc-9307-49f7-8d34-d2a592e81ae4", r -> state.unfollow(r.user(), r.param("followUserId")));
        on("POST 01cfe0b7-fa6b-4075-b97f-0c8c1d372fdd", r -> state.blockList(r.user()));
        on("POST 39f161b3-0f3a-4ce1-9ff9-aacd0c65ac80", r -> state.createOrder(r.user(), r.param("payChannel"),
                r.param("goodsCode"), r.param("source")));
        // Common
        on("POST 12a4e010-b8f9-4f40-b96f-d3fa4fdcfbad", r -> state.sendGift(r.user(), r.param("giftCode"),
                r.param("num"), r.param("recipientUserId"), r.param("channelName")));
        on("GET edf91b90-0854-4163-a9b8-485aa61350d3", r -> state.presentedCoins(r.user()));
        on("POST 0c8bd0f8-47d0-4e6f-894a-d2f8d3134a05", r -> {
            if (!r.json().isJsonObject()) {
                throw new State.ApiError(State.BAD_INPUT, "Body must be a JSON object");
            }
            return state.attribution(r.json().getAsJsonObject(), headers(r.ex));
        });
        on("GET 3ae00760-015a-4ef5-8cd9-b1808091be6c", r -> {
            State.User u = r.user();
            return State.map("availableCoins", state.coins(u));
        });
        on("GET dedaec77-48ca-4eea-98a0-8ed025706fa2", r -> {
            r.user();
            return state.gifts();
        });
        // Message
        on("POST aa1783d5-29dd-4e4a-99e7-007e33b25282", r -> state.friends(r.user(), r.param("limit"), r.param("page")));
    }

    /**
     * Control routes (POST, JSON bodies; answers in the BaseBean shape). An omitted channelName
     * means the current call, an omitted userId the last user who logged in.
     */
    private void addControlRoutes() {
        on("POST control/call", r -> {
            String ringSeconds = r.param("ringSeconds");
            return State.map("channelName", callUser(r.param("userId"), r.param("broadcasterId"),
                    ringSeconds == null ? 0 : Integer.parseInt(ringSeconds)));
        });
        on("POST control/pickUp", r -> {
            pickUp(r.param("channelName"));
            return true;
        });
        on("POST control/hangUp", r -> {
            String reason = r.param("reason");
            hangUp(r.param("channelName"), reason == null ? 1 : Integer.parseInt(reason));
            return true;
        });
        on("POST control/chat", r -> {
            sendChat(r.param("channelName"), r.param("content"));
            return true;
        });
        on("POST control/im", r -> sendIm(r.param("fromUserId"), r.param("toUserId"), r.param("objectName"),
                r.param("content")));
        on("POST control/forgetToken", r -> {
            forgetToken(r.param("token"));
            return true;
        });
        on("POST control/wall", r -> {
            setWallFailing("true".equals(r.param("fail")));
            return true;
        });
        on("POST control/down", r -> {
            setDown(r.param("path"), !"false".equals(r.param("down")));
            return true;
        });
        on("POST control/coins", r -> {
            setCoins(r.param("userId"), Integer.parseInt(r.param("coins")));
            return true;
        });
        on("POST control/recharged", r -> {
            String userId = r.param("userId");
            state.setRecharged(userId == null ? state.lastLoginUserId() : userId);
            return true;
        });
        on("POST control/reset", r -> {
            state.resetBroadcasters();
            return true;
        });
        on("POST control/status", r -> {
            setStatus(r.param("userId"), r.param("status"));
            return true;
        });
        on("GET control/attribution", r -> lastAttribution());
        on("GET control/requests", r -> lastRequests());
        on("GET control/chat", r -> chat(r.param("channelName")));
        on("GET control/im", r -> imMessages(r.param("userId")));
        on("GET control/reports", r -> reports());
    }

    // ---- HTTP plumbing ----

    private static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return map;
    }

    private static Map<String, Object> headers(HttpExchange ex) {
        Map<String, Object> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.size() == 1 ? v.get(0) : v));
        return headers;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (!path.startsWith("control/")) {
                state.logRequest(method, path, headers(ex));
            }
            if (path.equals("translate")) {
                translate(ex, new Req(ex));
            } else if (path.equals("upload") && method.equals("POST")) {
                upload(ex, new Req(ex));
            } else if (path.startsWith("files/") && method.equals("GET")) {
                file(ex, path.substring("files/".length()));
            } else {
                Route route = routes.get(method + " " + path);
                if (route == null) {
                    boolean known = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
                    send(ex, known ? 405 : 404, bean(known ? 405 : 404, known ? "Method not allowed" : "Not found", null));
                    return;
                }
                if (downPaths.contains(path)) {
                    send(ex, 503, bean(503, "Service unavailable", null));
                    return;
                }
                Object data;
                try {
                    data = route.answer(new Req(ex));
                } catch (State.ApiError e) {
                    send(ex, 200, bean(e.code, e.getMessage(), null));
                    return;
                } catch (NumberFormatException e) {
                    send(ex, 200, bean(State.BAD_INPUT, "Invalid number: " + e.getMessage(), null));
                    return;
                }
                send(ex, 200, bean(0, "success", data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, bean(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static String bean(int code, String msg, Object data) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", code);
        bean.put("msg", msg);
        bean.put("data", data);
        return GSON.toJson(bean);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- translator: POST /translate?api-version=3.0&to=xx, body [{"Text": ...}] ----

    private void translate(HttpExchange ex, Req r) throws IOException {
        JsonElement key = null;
        for (JsonElement item : state.seed.getAsJsonObject("appConfig").getAsJsonArray("items")) {
            if ("microsoft_translation_key".equals(item.getAsJsonObject().get("name").getAsString())) {
                key = item.getAsJsonObject().get("data");
            }
        }
        // Only the first "to" value is used, so one translation comes back per text. The real
        // Translator service accepts several "to" parameters and returns one translation for each
        // language.
        String to = r.query.containsKey("to") ? r.query.get("to").get(0) : "";
        if (key == null || !key.getAsString().equals(r.header("Ocp-Apim-Subscription-Key"))) {
            send(ex, 401, GSON.toJson(State.map("error", State.map("code", 401000, "message", "Invalid subscription key"))));
            return;
        }
        JsonElement body;
        try {
            body = r.json();
        } catch (State.ApiError e) {
            body = null;
        }
        if (!"POST".equals(ex.getRequestMethod()) || to.isEmpty() || body == null || !body.isJsonArray()) {
            send(ex, 400, GSON.toJson(State.map("error", State.map("code", 400000, "message", "Bad request"))));
            return;
        }
        JsonArray answer = new JsonArray();
        for (JsonElement item : body.getAsJsonArray()) {
            JsonElement text = item.isJsonObject() ? item.getAsJsonObject().get("Text") : null;
            JsonObject translation = new JsonObject();
            // The real Translator service returns the text rendered in the target language. This
            // stub does no translation: it returns the input unchanged with "[" + to + "] " in
            // front, and a missing Text gives just that prefix.
            translation.addProperty("text", "[" + to + "] " + (text == null ? "" : text.getAsString()));
            translation.addProperty("to", to);
            JsonArray translations = new JsonArray();
            translations.add(translation);
            // When the request names no "from" language, the real service also returns a
            // detectedLanguage object for each text. This stub never adds one.
            JsonObject result = new JsonObject();
            result.add("translations", translations);
            answer.add(result);
        }
        send(ex, 200, GSON.toJson(answer));
    }

    // ---- uploads: the policy, the multipart POST it names, and the stored files ----

    private Map<String, Object> uploadPolicy(State.User u) {
        String dir = "uploads/" + u.userId + "/";
        long expire = System.currentTimeMillis() / 1000 + 3600;
        String policy = Base64.getEncoder().encodeToString(GSON.toJson(State.map("expiration", expire,
                "conditions", List.of(List.of("starts-with", "$key", dir)))).getBytes(StandardCharsets.UTF_8));
        return State.map("accessKeyId", "stand-in", "policy", policy, "signature", state.sign(policy), "dir", dir,
                "host", apiUrl() + "/upload", "expire", String.valueOf(expire), "callback", "");
    }

    private void upload(HttpExchange ex, Req r) throws IOException {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(r.body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(r.body, delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String partHeaders = new String(r.body, partStart, Math.max(0, headerEnd - partStart), StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(r.body, headerEnd + 4, next - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(partHeaders);
                if (name.find()) {
                    if (partHeaders.contains("filename=")) {
                        file = content;
                    } else {
                        fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }
        String policy = fields.getOrDefault("policy", "");
        String key = fields.getOrDefault("key", "");
        String error = null;
        if (file == null || file.length == 0) {
            error = "No file";
        } else if (!state.sign(policy).equals(fields.get("signature"))) {
            error = "Signature does not match the policy";
        } else {
            JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            String dir = p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
            if (p.get("expiration").getAsLong() < System.currentTimeMillis() / 1000) {
                error = "Policy expired";
            } else if (!key.startsWith(dir) || key.length() == dir.length()) {
                error = "Key must start with " + dir;
            }
        }
        if (error != null) {
            send(ex, 403, bean(403, error, null));
            return;
        }
        synchronized (state) {
            state.files.put(key, file);
        }
        send(ex, 200, bean(0, "success", State.map("filename", key, "url", state.url(key))));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * An uploaded file, or for a seed image path a generated picture in a colour of its own, or for
     * a seed video path the head of an MP4 (its movie header) with a length of its own.
     */
    /** An ftyp box and a moov box holding only the movie header (mvhd, version 0): seconds long. */
    private static byte[] mp4Head(int seconds) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(20 + 8 + 108);
        b.putInt(20).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(0).put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.position(b.position() + 24);
        b.putInt(2);
        return b.array();
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.files.get(path);
        }
        String lower = path.toLowerCase();
        boolean png = lower.endsWith(".png");
        if (bytes == null && path.startsWith("seed/") && (png || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
            synchronized (images) {
                bytes = images.computeIfAbsent(path, p -> {
                    BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = image.createGraphics();
                    g.setColor(Color.getHSBColor((p.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
                    g.fillRect(0, 0, 240, 320);
                    g.setColor(Color.WHITE);
                    g.fillOval(70, 90, 100, 100);
                    g.fillRoundRect(40, 210, 160, 110, 60, 60);
                    g.dispose();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        ImageIO.write(image, png ? "png" : "jpg", out);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    return out.toByteArray();
                });
            }
        }
        if (bytes == null && path.startsWith("seed/") && lower.endsWith(".mp4")) {
            bytes = mp4Head(10 + (path.hashCode() & 0xffff) % 21);
        }
        if (bytes == null) {
            send(ex, 404, bean(404, "Not found", null));
            return;
        }
        send(ex, 200, png ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
    }
}
