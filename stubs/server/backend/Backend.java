// Stand-in of the app's backend: an in-memory HTTP server on 127.0.0.1 answering the app's /Apis/.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class Backend {

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A handler's answer written as it is, with its own content type, instead of the JSON envelope. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Random RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private volatile BiConsumer<String, String> pushSink;

    private final Map<String, UserRecord> users = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>(); // guid -> {mobile, code}, oldest first
    private final Map<String, Map<String, Object>> bikes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> currentTrips = new HashMap<>(); // user id -> trip
    private final List<Map<String, Object>> trips = new ArrayList<>();
    private final Map<String, Object> state = new HashMap<>();
    private int nextId = 1;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        reset();
        server.start();
    }

    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Apis/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the handler of path; answers the one it replaces. */
    public synchronized Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    public void setPushSink(BiConsumer<String, String> sink) {
        pushSink = sink;
    }

    /** Back to the data files: no users, codes, trips or logged calls; bikes as in bikes.json; the routes as written. */
    public synchronized void reset() {
        routes.clear();
        CoreRoutes.register(this);
        HelpRoutes.register(this);
        ProfileRoutes.register(this);
        WalletRoutes.register(this);
        RideRoutes.register(this);
        RegistrationRoutes.register(this);
        MainRoutes.register(this);
        users.clear();
        codes.clear();
        currentTrips.clear();
        trips.clear();
        calls.clear();
        state.clear();
        bikes.clear();
        for (Map<String, Object> bike : Backend.<List<Map<String, Object>>>data("bikes.json",
                new TypeToken<List<Map<String, Object>>>() {}.getType())) {
            bikes.put((String) bike.get("imei"), bike);
        }
    }

    /** The requests that reached path, oldest first. */
    public synchronized List<Call> calls(String path) {
        List<Call> out = new ArrayList<>();
        for (Call c : calls) if (c.path().equals(path)) out.add(c);
        return out;
    }

    /** The code of the last SMS sent to this mobile, as the phone receives it. */
    public synchronized String sms(String mobile) {
        String code = null;
        for (String[] issued : codes.values()) if (issued[0].equals(mobile)) code = issued[1];
        return code;
    }

    /** The user with this mobile, created on first use. */
    public synchronized UserRecord user(String mobile) {
        UserRecord u = users.get(mobile);
        if (u == null) {
            u = new UserRecord();
            u.id = String.valueOf(nextId++);
            u.mobile = mobile;
            u.invite_code = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
            users.put(mobile, u);
        }
        return u;
    }

    synchronized UserRecord userById(String id) {
        for (UserRecord u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    synchronized UserRecord userByToken(String token, String secret) {
        if (token == null || token.isEmpty()) return null;
        for (UserRecord u : users.values()) {
            if (token.equals(u.accessToken) && secret != null && secret.equals(u.accessSecret)) return u;
        }
        return null;
    }

    /** Bikes by imei; each keeps the fields of bikes.json, "status" "1" while ridden. */
    public Map<String, Map<String, Object>> bikes() {
        return bikes;
    }

    /** The user's trip in progress (UserUse fields), or null. */
    public synchronized Map<String, Object> currentTrip(UserRecord u) {
        return currentTrips.get(u.id);
    }

    synchronized void setCurrentTrip(UserRecord u, Map<String, Object> trip) {
        if (trip == null) {
            currentTrips.remove(u.id);
        } else {
            currentTrips.put(u.id, trip);
            if (!trips.contains(trip)) trips.add(trip);
        }
    }

    /** Ends trip as u's finished trip (UserTrip fields), which user/trip then lists. */
    public synchronized void finishTrip(UserRecord u, Map<String, Object> trip) {
        trip.put("user_id", u.id);
        if (currentTrips.get(u.id) == trip) currentTrips.remove(u.id);
        if (!trips.contains(trip)) trips.add(trip);
    }

    /** Every trip started since the last reset, oldest first. */
    public List<Map<String, Object>> trips() {
        return trips;
    }

    /** State kept by the route groups (and tests), by key, cleared by reset(). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String key, Supplier<T> initial) {
        return (T) state.computeIfAbsent(key, k -> initial.get());
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    synchronized Map<String, String[]> codes() {
        return codes;
    }

    /** Control call: the lock of this bike fails to open on its next unlock. */
    public void failNextUnlock(String imei) {
        RideRoutes.failingLocks(this).add(imei);
    }

    /** Control call: the rider closes this bike's lock by hand, which ends the ride on it. */
    public void closeLock(String imei) {
        RideRoutes.closeLock(this, imei);
    }

    /** Sends a push to the app through the sink: message = type, extras = {"type":type, ...}. */
    void push(String type, Map<String, Object> extras) {
        BiConsumer<String, String> sink = pushSink;
        if (sink == null) return;
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("type", type);
        all.putAll(extras);
        sink.accept(type, GSON.toJson(all));
    }

    static <T> T data(String file, Type type) {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/" + file),
                StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomString(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void serve(HttpExchange ex) throws IOException {
        String body = null;
        byte[] raw = null;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/Apis/") ? path.substring(6) : path;
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            byte[] in = ex.getRequestBody().readAllBytes();
            parse(new String(in, StandardCharsets.UTF_8), params);
            Object answer;
            synchronized (this) {
                Call call = new Call(this, path, params);
                calls.add(call);
                Handler h = routes.get(path);
                answer = h == null ? new ApiError("-1", "接口不存在") : handle(h, call);
            }
            if (answer instanceof Raw) {
                raw = ((Raw) answer).bytes;
                type = ((Raw) answer).type;
            } else if (answer instanceof JsonObject) { // a whole answer of the route's own, e.g. "88"
                body = GSON.toJson(answer);
            } else {
                JsonObject env = new JsonObject();
                if (answer instanceof ApiError) {
                    env.addProperty("succeed", ((ApiError) answer).code());
                    env.addProperty("sucinfo", ((ApiError) answer).getMessage());
                } else {
                    env.addProperty("succeed", "000");
                    env.addProperty("sucinfo", "成功");
                    env.add("datainfo", GSON.toJsonTree(answer));
                }
                body = GSON.toJson(env);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("succeed", "-1");
            env.addProperty("sucinfo", "服务器错误: " + e);
            body = GSON.toJson(env);
        }
        byte[] out = raw != null ? raw : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object handle(Handler h, Call call) {
        try {
            return h.handle(call);
        } catch (ApiError e) {
            return e;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
