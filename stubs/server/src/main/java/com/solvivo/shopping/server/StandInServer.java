// Stand-in for the app's backend gateway (and its SMS gateway), for tests and local runs on 127.0.0.1.
package com.solvivo.shopping.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend gateway (the server behind Constant.getBaseUrl()): answers the POST
 * endpoints of api/LoginApi.java and api/MshApi.java and the raw update check, with the envelope
 * {"code","msg","data"}, and serves the images and the APK named in answers (GET files/..., download/...). All answers are computed from in-memory state loaded from a seed file
 * (stubs/server/seed.json); writes change that state. Also stands in for the SMS gateway (codes are
 * logged and kept for tests). Listens on 127.0.0.1 only.
 */
public class StandInServer {
    public static final String OK = "0";
    /** Business refusal (wrong password, bad code, ...), shown as a toast by the app. */
    public static final String FAIL = "1";
    /** Session codes: the app logs the user out on them (api.md §1). */
    public static final String NO_LOGIN = "11", EXPIRED = "12", LOGGED_OUT = "13";
    /** Code purpose "3" (Constant.PhoneType[2]): the only one the app sends. */
    static final String CODE_TYPE = "3";

    /** A refusal, answered as an envelope with this code and message. */
    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: reads the call, returns the "data" part (or the whole answer for raw routes). */
    interface Handler {
        JsonElement handle(Call call);
    }

    private static final class Route {
        final boolean getToo, raw;
        final Handler handler;

        Route(boolean getToo, boolean raw, Handler handler) {
            this.getToo = getToo;
            this.raw = raw;
            this.handler = handler;
        }
    }

    /** Bytes of a file under a GET prefix, or null when there is none. */
    interface FileMaker {
        byte[] make(String name);
    }

    private static final class FileRoute {
        final String contentType;
        final FileMaker maker;

        FileRoute(String contentType, FileMaker maker) {
            this.contentType = contentType;
            this.maker = maker;
        }
    }

    private static final class Session {
        final String userId;
        final long expires;
        boolean loggedOut;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    /** The request as a handler sees it: JSON body (query parameters merged in) and token. */
    final class Call {
        final JsonObject body;
        final String token;

        Call(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        /** Field as a trimmed string, null when absent or JSON null. */
        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString().trim();
        }

        /** The logged-in account of this call's token, or a session refusal. */
        JsonObject user() {
            return userOf(token);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?(:\\w+)?\\}");

    final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, FileRoute> fileRoutes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Issued verification codes: "phone/type" -> {code, expires}. */
    private final Map<String, String[]> authCodes = new HashMap<>();
    /** What the SMS gateway would have sent: {phone, text, code}. */
    private final List<String[]> smsOutbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private boolean verbose;
    private HttpServer http;
    private ExecutorService pool;

    /**
     * @param seed path of a seed file, or the seed JSON itself. "{today}" / "{today-N}" in it become
     *             dates (yyyy-MM-dd, or "{today-N:yyyyMMdd}" for another pattern) relative to the start day; "{base}" in answers becomes the base URL.
     */
    public StandInServer(String seed) throws IOException {
        String text = seed.trim().startsWith("{") ? seed
                : new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        Matcher m = DAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            LocalDate day = LocalDate.now().plusDays(days);
            m.appendReplacement(sb, m.group(2) == null ? day.toString()
                    : day.format(DateTimeFormatter.ofPattern(m.group(2).substring(1))));
        }
        state = JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
        new AccountEndpoints(this).register();
        new OrderEndpoints(this).register();
        new ShopEndpoints(this).register();
        new FinanceEndpoints(this).register();
        new FileEndpoints(this).register();
    }

    void route(String path, Handler handler) {
        routes.put(path, new Route(false, false, handler));
    }

    /** A route answered without the envelope, reachable by GET as well as POST. */
    void rawRoute(String path, Handler handler) {
        routes.put(path, new Route(true, true, handler));
    }

    /** GET route for files: the path after the prefix is handed to the maker. */
    void fileRoute(String prefix, String contentType, FileMaker maker) {
        fileRoutes.put(prefix, new FileRoute(contentType, maker));
    }

    public synchronized StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The live state (seed plus writes); tests may read or add records, holding this server's lock. */
    public JsonObject state() {
        return state;
    }

    /** The verification code last sent by the SMS stand-in to this phone, or null. */
    public synchronized String lastAuthCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (smsOutbox.get(i)[0].equals(phone)) {
                return smsOutbox.get(i)[2];
            }
        }
        return null;
    }

    /** Moves the server's clock forward (token and code expiry). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    long setting(String name, long fallback) {
        JsonObject s = state.getAsJsonObject("settings");
        return s != null && s.has(name) ? s.get(name).getAsLong() : fallback;
    }

    // ---- state helpers

    JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** First record of the list whose field equals value, or null. */
    JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(s(o, field))) {
                return o;
            }
        }
        return null;
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    // ---- sessions and codes

    String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long ttl = setting("tokenTtlMinutes", 7 * 24 * 60) * 60_000L;
        sessions.put(token, new Session(s(account, "userId"), now() + ttl));
        return token;
    }

    JsonObject userOf(String token) {
        Session s = token == null ? null : sessions.get(token);
        JsonObject account = s == null ? null : find("accounts", "userId", s.userId);
        if (account == null) {
            throw new Refusal(NO_LOGIN, "请先登录");
        }
        if (s.loggedOut) {
            throw new Refusal(LOGGED_OUT, "账号已退出，请重新登录");
        }
        if (now() > s.expires) {
            throw new Refusal(EXPIRED, "登录已过期，请重新登录");
        }
        return account;
    }

    void endSession(String token) {
        sessions.get(token).loggedOut = true;
    }

    /** SMS-gateway stand-in: stores a fresh code for (phone, type), logs the message it would send. */
    void sendAuthCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        long ttl = setting("authCodeTtlMinutes", 5) * 60_000L;
        authCodes.put(phone + "/" + type, new String[]{code, String.valueOf(now() + ttl)});
        String text = "您的验证码为" + code + "，" + ttl / 60_000 + "分钟内有效。";
        smsOutbox.add(new String[]{phone, text, code});
        System.out.println("[sms stand-in] to " + phone + ": " + text);
    }

    /** Checks and consumes the code last issued for (phone, type). */
    void useAuthCode(String phone, String type, String code) {
        String[] issued = authCodes.get(phone + "/" + type);
        if (issued == null || !issued[0].equals(code) || now() > Long.parseLong(issued[1])) {
            throw new Refusal(FAIL, "验证码错误或已失效");
        }
        authCodes.remove(phone + "/" + type);
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        for (Map.Entry<String, FileRoute> f : fileRoutes.entrySet()) {
            if ("GET".equals(method) && path.startsWith(f.getKey())) {
                serveFile(ex, f.getValue(), path.substring(f.getKey().length()));
                return;
            }
        }
        Route r = routes.get(path);
        int status = 200;
        JsonObject out;
        try {
            if (r == null) {
                status = 404;
                throw new Refusal("404", "接口不存在：" + path);
            }
            if (!"POST".equals(method) && !(r.getToo && "GET".equals(method))) {
                status = 405;
                throw new Refusal("405", "不支持的请求方式：" + method);
            }
            Call call = new Call(readBody(ex), ex.getRequestHeaders().getFirst("token"));
            JsonElement data;
            synchronized (this) {
                data = r.handler.handle(call);
            }
            out = r.raw ? data.getAsJsonObject() : envelope(OK, "成功", data);
        } catch (Refusal e) {
            out = envelope(e.code, e.getMessage(), new JsonObject());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope("500", "服务器内部错误", new JsonObject());
        }
        if (verbose) {
            System.out.println(method + " /" + path + " -> " + status + " " + s(out, "code"));
        }
        byte[] bytes = GSON.toJson(out).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, FileRoute f, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = f.maker.make(name);
        }
        if (verbose) {
            System.out.println("GET /" + ex.getRequestURI().getPath().replaceFirst("^/+", "") + " -> " + (bytes == null ? 404 : 200));
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** JSON body; a URL-encoded JSON body is decoded first; query parameters are added as fields. */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        for (int i = 0; i < 3 && !text.isEmpty() && !text.startsWith("{"); i++) {
            text = URLDecoder.decode(text, "UTF-8").trim();
        }
        JsonObject body;
        try {
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(FAIL, "请求格式错误");
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return body;
    }

    /** Runs the stand-in alone: args[0] = port (default 8080), args[1] = seed file (default stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(args.length > 1 ? args[1] : "stubs/server/seed.json");
        server.verbose = true;
        server.start(port);
        System.out.println("Stand-in server running, base URL " + server.baseUrl());
    }
}
