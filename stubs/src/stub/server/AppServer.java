// Stands in for the app's own HTTP server (AppConfig.SERVER_URL, routes of network.NetInterface) and its media
// host (AppConfig.OSS_BASE_URL), which cannot be reached here. Plain JVM only (JDK HttpServer + Gson), bound to
// 127.0.0.1. State lives in memory, filled at start from stubs/server-seed.json; uploads are stored in a media
// folder and served back under /media/. NB only ever comes from a recharge order that the pay stand-in reports
// paid on POST /pay/notify (or from a test's own call to rechargedOn).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class AppServer {
    public static final int DEFAULT_PORT = 8765;
    /** NB charged for one download of a voice, and for listening to someone else's answered question. */
    static final long DOWNLOAD_NB = 2, LISTEN_NB = 1;

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer http;
    private static ExecutorService pool;
    private static State st = new State();
    private static Path uploadDir;
    private static Path seedFile;

    private AppServer() {
    }

    // ---------------------------------------------------------------- life cycle and test hooks

    /** Runs the server on 127.0.0.1, port from -Dshake.server.port (default 8765), until killed. */
    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("shake.server.port", DEFAULT_PORT));
        System.out.println("app server stand-in at " + baseUrl() + " , media at " + mediaUrl()
                + " ; run the app with -Dshake.server.url=" + baseUrl() + " -Dshake.oss.url=" + mediaUrl());
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with fresh seed state; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return port();
        String media = System.getProperty("shake.server.media");
        uploadDir = media != null ? Paths.get(media) : Files.createTempDirectory("app-server-media");
        Files.createDirectories(uploadDir);
        reset();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(pool);
        s.createContext("/", AppServer::handle);
        s.start();
        http = s;
        return port();
    }

    public static synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** The value for AppConfig.SERVER_URL (system property shake.server.url). */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The value for AppConfig.OSS_BASE_URL (system property shake.oss.url). */
    public static String mediaUrl() {
        return baseUrl() + "media/";
    }

    /** Drops all state and loads the seed file again (-Dshake.server.seed, default stubs/server-seed.json). */
    public static void reset() {
        synchronized (LOCK) {
            st = new State();
            heldMedia = null;
            MEDIA_STEPS.release(2);
            seedFile = findSeed();
            if (seedFile != null) loadSeed(seedFile);
            else System.err.println("app server stand-in: no stubs/server-seed.json found (set -Dshake.server.seed); starting empty");
        }
    }

    private static volatile long lastExchange;

    /** Milliseconds since a request last began or ended here. */
    public static long quietMillis() {
        return System.currentTimeMillis() - lastExchange;
    }

    /** The SMS code last sent to the phone by postSms and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            return st.sms.get(phone);
        }
    }

    private static volatile String heldMedia;
    private static final java.util.concurrent.Semaphore MEDIA_STEPS = new java.util.concurrent.Semaphore(0);

    /** Makes the next answer for the media file (path under /media/) slow, as from a far host: see mediaStep. */
    public static void holdMedia(String rel) {
        MEDIA_STEPS.drainPermits();
        heldMedia = rel;
    }

    /** Lets a held media answer go on: the first step sends the first half of the file, the second the rest. */
    public static void mediaStep() {
        MEDIA_STEPS.release();
    }

    /** Ends a pending verification (updateUserInfo) as approved, as the operators would. */
    public static boolean verifyUser(String userId) {
        synchronized (LOCK) {
            U u = st.users.get(userId);
            if (u == null) return false;
            u.vip = 2;
            return true;
        }
    }

    /** The user id registered for the phone, or null. */
    public static String userIdByPhone(String phone) {
        synchronized (LOCK) {
            U u = byPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /** How many users shared the target as the type (1 answer, 2 comment, 3 voice). */
    public static int shareCountOf(int type, String target) {
        synchronized (LOCK) {
            return shareCount(type, target);
        }
    }

    /** A paid recharge dated yyyy-MM-dd, for a test's own call only: no route and no start makes one. */
    public static void rechargedOn(String phone, long nb, String date) {
        synchronized (LOCK) {
            creditRecharge(byPhone(phone), nb, null).time = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date, new ParsePosition(0));
        }
    }

    /**
     * The IM token given out at login (LoginResponse.rongyun_token.token). It comes from the IM stand-in
     * (stub.im.ImServer.issueToken) when that class is loaded beside this one; the server itself is built and run
     * without Android classes, so it is looked up by name.
     */
    static String imToken(String userId) {
        try {
            Class<?> c = Class.forName("stub.im.ImServer", true, AppServer.class.getClassLoader());
            Method m = c.getMethod("issueToken", String.class);
            return (String) m.invoke(null, userId);
        } catch (ReflectiveOperationException | LinkageError e) {
            return "im-" + userId + "-" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    // ---------------------------------------------------------------- state

    static final class U {
        String id, phone, salt, pwHash, openid, username = "", headpic = "", typesId = "", sign = "", sex = "",
                province = "", city = "", area = "", birth = "", price = "0", date;
        int vip; // 0 none, 1 verification pending, 2 verified
        long nb, recharged, income, withdrawn, contribution;
    }

    static final class V {
        String id, uid, title = "", info = "", length = "0", voiceurl = "", pic = "", cate = "", type = "1", ordersId,
                date;
        long playcount;
        final Set<String> likes = new HashSet<>();
    }

    static final class C {
        String id, voiceId, uid, info = "", voiceurl = "", type, length = "0", date;
    }

    static final class O {
        String id, uid, toUid, info = "", answerVoice, date;
        long price;
        final Set<String> buyers = new HashSet<>();
    }

    static final class Bill {
        String id, uid, otherUid, payway, sendid;
        int type; // 1 recharge, 2 received, 3 paid, 4 withdrawal
        long money;
        Date time;
    }

    static final class Pay {
        String id, uid, price, nonce, sign;
        long nb, time;
        boolean paid;
    }

    static final class State {
        int seq;
        final Map<String, U> users = new LinkedHashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        final Map<String, String> sms = new HashMap<>();
        final Map<String, V> voices = new LinkedHashMap<>();
        final Map<String, C> comments = new LinkedHashMap<>();
        final Map<String, O> orders = new LinkedHashMap<>();
        final Map<String, Pay> pays = new LinkedHashMap<>();
        final List<Bill> bills = new ArrayList<>();
        final List<String[]> follows = new ArrayList<>(); // id, uid, followsid, date
        final List<String[]> gifted = new ArrayList<>(); // id, uid, voices_id, gifts_id, price, date
        final List<String[]> downloads = new ArrayList<>(); // id, uid, voices_id, date
        final List<String[]> shares = new ArrayList<>(); // uid, type, target
        final List<JsonObject> feedback = new ArrayList<>(), withdrawals = new ArrayList<>();
        final Map<String, Integer> keywords = new LinkedHashMap<>();
        JsonArray categorys = new JsonArray(), types = new JsonArray(), gifts = new JsonArray(),
                advers = new JsonArray(), pages = new JsonArray();
        JsonObject recharge = new JsonObject();

        String next() {
            return String.valueOf(++seq);
        }
    }

    private static Path findSeed() {
        String p = System.getProperty("shake.server.seed");
        if (p != null) return Files.isRegularFile(Paths.get(p)) ? Paths.get(p) : null;
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try { // e.g. target/classes of the project
            starts.add(Paths.get(AppServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception | LinkageError ignored) {
            // no code source: the working directory is enough
        }
        for (Path start : starts) {
            for (Path d = start; d != null; d = d.getParent()) {
                Path f = d.resolve("stubs/server-seed.json");
                if (Files.isRegularFile(f)) return f;
            }
        }
        return null;
    }

    private static void loadSeed(Path file) {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            U u = newUser(s(o, "phone"), s(o, "password"), null);
            u.username = s(o, "username");
            u.headpic = s(o, "headpic");
            u.sex = s(o, "sex");
            u.province = s(o, "province");
            u.city = s(o, "city");
            u.area = s(o, "area");
            u.birth = s(o, "birth");
            u.typesId = s(o, "types_id");
            u.sign = s(o, "sign");
            u.price = o.has("price") ? s(o, "price") : "0";
            u.vip = num(s(o, "vip"), 0);
        }
        for (JsonElement e : arr(seed, "voices")) {
            JsonObject o = e.getAsJsonObject();
            U owner = byPhone(s(o, "user"));
            if (owner == null) continue;
            V v = new V();
            v.id = st.next();
            v.uid = owner.id;
            v.title = s(o, "title");
            v.info = s(o, "info");
            v.length = s(o, "length");
            v.voiceurl = s(o, "voiceurl");
            v.pic = s(o, "pic");
            v.cate = s(o, "categorys_id");
            v.type = o.has("types_id") ? s(o, "types_id") : "1";
            v.date = now();
            st.voices.put(v.id, v);
        }
        st.categorys = arr(seed, "categorys");
        st.types = arr(seed, "types");
        st.gifts = arr(seed, "gifts");
        st.advers = arr(seed, "advers");
        st.pages = arr(seed, "singlepages");
        if (seed.has("recharge")) st.recharge = seed.getAsJsonObject("recharge");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler {
        JsonObject handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }
    }

    static final class Upload {
        String filename;
        byte[] bytes;
    }

    /** An answer in the app's error form: BaseResponse.error non-empty. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        U viewer;
        String token;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            return num(p.get(k), def);
        }

        U user() {
            if (viewer == null) throw new Fail("请先登录");
            return viewer;
        }
    }

    private static void route(String method, String pattern, Handler h) {
        ROUTES.add(new Route(method, pattern, h));
    }

    private static void handle(HttpExchange ex) throws IOException {
        lastExchange = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/") && ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
                serveMedia(ex, URLDecoder.decode(path.substring("/media/".length()), "UTF-8"));
                return;
            }
            Req req = new Req();
            String[] segs = path.substring(1).split("/");
            Route found = null;
            for (Route rt : ROUTES) {
                if (!rt.method.equals(ex.getRequestMethod()) || rt.parts.length != segs.length) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < segs.length && ok; i++) {
                    if (rt.parts[i].startsWith("{")) vars.put(rt.parts[i].substring(1, rt.parts[i].length() - 1),
                            URLDecoder.decode(segs[i], "UTF-8"));
                    else ok = rt.parts[i].equals(segs[i]);
                }
                if (ok) {
                    found = rt;
                    req.p.putAll(vars);
                    break;
                }
            }
            if (found == null) {
                send(ex, 404, "application/json; charset=utf-8", json(err("no such route: " + ex.getRequestMethod() + " " + path)));
                return;
            }
            readParams(ex, req);
            JsonObject out;
            synchronized (LOCK) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) {
                    req.token = auth.substring(7).trim();
                    String uid = st.tokens.get(req.token);
                    req.viewer = uid == null ? null : st.users.get(uid);
                }
                try {
                    out = found.handler.handle(req);
                } catch (Fail f) {
                    out = err(f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(err("server error: " + e)));
        } finally {
            ex.close();
            lastExchange = System.currentTimeMillis();
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void readParams(HttpExchange ex, Req req) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, req.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        } else if (ct.startsWith("multipart/")) {
            String boundary = param(ct, "boundary");
            if (boundary != null) parseMultipart(body, boundary, req);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or name of a Content-Disposition. */
    private static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.regionMatches(true, 0, name + "=", 0, name.length() + 1)) {
                String v = t.substring(name.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, sep, headEnd + 4);
            if (end < 0) break;
            byte[] content = new byte[end - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = null, filename = null;
            for (String line : head.split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String k = line.substring(0, c).trim(), v = line.substring(c + 1).trim();
                if (k.equalsIgnoreCase("Content-Disposition")) {
                    name = param(v, "name");
                    filename = param(v, "filename");
                }
            }
            if (name != null) {
                if (filename != null) {
                    Upload up = new Upload();
                    up.filename = filename;
                    up.bytes = content;
                    req.files.put(name, up);
                } else {
                    req.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void serveMedia(HttpExchange ex, String rel) throws IOException {
        Path file = null;
        List<Path> roots = new ArrayList<>();
        roots.add(uploadDir);
        if (seedFile != null) roots.add(seedFile.toAbsolutePath().getParent().resolve("media"));
        for (Path root : roots) {
            Path f = root.resolve(rel).normalize();
            if (f.startsWith(root.normalize()) && Files.isRegularFile(f)) {
                file = f;
                break;
            }
        }
        if (file == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] all = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        if (type == null) type = guessType(file.getFileName().toString());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = all.length - 1;
        if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
            String[] ft = range.substring(6).split("-", -1);
            if (!ft[0].isEmpty()) {
                from = num(ft[0], 0);
                if (!ft[1].isEmpty()) to = Math.min(num(ft[1], to), to);
            } else if (!ft[1].isEmpty()) {
                from = Math.max(0, all.length - num(ft[1], 0));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(all, from, part, 0, part.length);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
            ex.sendResponseHeaders(range != null ? 206 : 200, -1);
            return;
        }
        if (rel.equals(heldMedia)) { // a far host: each half of the body waits for a step
            heldMedia = null;
            MEDIA_STEPS.acquireUninterruptibly();
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(range != null ? 206 : 200, part.length);
            OutputStream os = ex.getResponseBody();
            os.write(part, 0, part.length / 2);
            os.flush();
            MEDIA_STEPS.acquireUninterruptibly();
            os.write(part, part.length / 2, part.length - part.length / 2);
            os.close();
            return;
        }
        send(ex, range != null ? 206 : 200, type, part);
    }

    private static String guessType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/aac";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        return "application/octet-stream";
    }

    /** Stores an uploaded file under the media folder and returns its path relative to the media base URL. */
    private static String store(Upload up, String kind) {
        String ext = "";
        int dot = up.filename == null ? -1 : up.filename.lastIndexOf('.');
        if (dot >= 0) {
            String e = up.filename.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (e.matches("[a-z0-9]{1,5}")) ext = "." + e;
        }
        String rel = "up/" + kind + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Path f = uploadDir.resolve(rel);
            Files.createDirectories(f.getParent());
            Files.write(f, up.bytes);
        } catch (IOException e) {
            throw new Fail("文件保存失败");
        }
        return rel;
    }

    // ---------------------------------------------------------------- small helpers

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }

    private static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(d);
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", message);
        return o;
    }

    private static JsonObject okWith(String key, JsonElement value) {
        JsonObject o = ok("");
        o.add(key, value);
        return o;
    }

    private static JsonObject err(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.i("page", 1)), limit = r.i("limit", 10);
        if (limit <= 0) limit = 10;
        int from = (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static <T> JsonArray list(List<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    private static <T> List<T> newestFirst(java.util.Collection<T> items) {
        List<T> l = new ArrayList<>(items);
        Collections.reverse(l);
        return l;
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long amount(String s) {
        try {
            long v = Long.parseLong(s.trim());
            return v > 0 ? v : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long priceOf(U u) {
        long p = amount(u.price);
        return p < 0 ? 0 : p;
    }

    // ---------------------------------------------------------------- domain helpers

    private static U byPhone(String phone) {
        if (empty(phone)) return null;
        for (U u : st.users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static U newUser(String phone, String password, String openid) {
        U u = new U();
        u.id = st.next();
        u.phone = empty(phone) ? null : phone;
        u.openid = openid;
        u.salt = UUID.randomUUID().toString();
        u.pwHash = empty(password) ? null : sha256(u.salt + password);
        u.date = now();
        st.users.put(u.id, u);
        return u;
    }

    private static void checkCode(String phone, String code) {
        if (empty(phone)) throw new Fail("请输入手机号");
        String want = st.sms.get(phone);
        if (empty(code) || want == null || !want.equals(code.trim())) throw new Fail("验证码错误");
        st.sms.remove(phone);
    }

    private static JsonObject login(U u, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.id);
        JsonObject o = ok(message);
        o.add("user", user(u));
        o.addProperty("token", token);
        JsonObject im = new JsonObject();
        im.addProperty("code", "200");
        im.addProperty("userId", u.id);
        im.addProperty("token", imToken(u.id));
        o.add("rongyun_token", im);
        return o;
    }

    private static U userArg(String id) {
        U u = st.users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private static V voiceArg(String id) {
        V v = st.voices.get(id);
        if (v == null) throw new Fail("声音不存在");
        return v;
    }

    private static Bill bill(U u, int type, long money, U other, String payway, String sendid) {
        Bill b = new Bill();
        b.id = st.next();
        b.uid = u.id;
        b.type = type;
        b.money = money;
        b.otherUid = other == null ? null : other.id;
        b.payway = payway;
        b.sendid = sendid;
        b.time = new Date();
        st.bills.add(b);
        return b;
    }

    /** A paid recharge: NB to the balance, with its bill line. */
    private static Bill creditRecharge(U u, long nb, String ref) {
        u.nb += nb;
        u.recharged += nb;
        return bill(u, 1, nb, null, "weixin", ref);
    }

    /** Moves NB from payer's balance to payee's income, with a bill line on each side. */
    private static void pay(U payer, U payee, long nb, String what, String ref) {
        if (payer.nb < nb) throw new Fail("NB余额不足，请先充值");
        payer.nb -= nb;
        payer.contribution += nb;
        payee.income += nb;
        bill(payer, 3, nb, payee, what, ref);
        bill(payee, 2, nb, payer, what, ref);
    }

    private static List<V> publicVoices() {
        List<V> l = new ArrayList<>();
        for (V v : newestFirst(st.voices.values())) if (v.ordersId == null) l.add(v);
        return l;
    }

    private static int followers(U u) {
        int n = 0;
        for (String[] f : st.follows) if (f[2].equals(u.id)) n++;
        return n;
    }

    private static String[] follow(String uid, String target) {
        for (String[] f : st.follows) if (f[1].equals(uid) && f[2].equals(target)) return f;
        return null;
    }

    private static boolean shared(U viewer, int type, String target) {
        if (viewer == null) return false;
        for (String[] s : st.shares) if (s[0].equals(viewer.id) && s[1].equals(String.valueOf(type)) && s[2].equals(target)) return true;
        return false;
    }

    private static int shareCount(int type, String target) {
        int n = 0;
        for (String[] s : st.shares) if (s[1].equals(String.valueOf(type)) && s[2].equals(target)) n++;
        return n;
    }

    private static long giftTotal(V v) {
        long n = 0;
        for (String[] g : st.gifted) if (g[2].equals(v.id)) n += Long.parseLong(g[4]);
        return n;
    }

    private static JsonObject gift(String id) {
        for (JsonElement e : st.gifts) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- JSON in the shapes of network.model

    static JsonObject user(U u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("headpic", u.headpic);
        // 声价 (asking price) for a verified user, 财力值 (NB spent) for everyone else
        o.addProperty("money", String.valueOf(u.vip == 2 ? priceOf(u) : u.contribution));
        o.addProperty("types_id", u.typesId);
        o.addProperty("sign", u.sign);
        o.addProperty("sex", u.sex);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("area", u.area);
        o.addProperty("birth", u.birth);
        o.addProperty("price", u.price);
        o.addProperty("contribution", String.valueOf(u.contribution));
        o.addProperty("vip", String.valueOf(u.vip));
        return o;
    }

    private static JsonObject userOrNull(String id) {
        U u = id == null ? null : st.users.get(id);
        return u == null ? null : user(u);
    }

    /** The fields a voice and an answer voice (ovoice) share. */
    private static JsonObject voiceFields(V v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("users_id", v.uid);
        o.addProperty("info", v.info);
        o.addProperty("length", v.length);
        o.addProperty("voiceurl", v.voiceurl);
        o.addProperty("pic", v.pic);
        o.addProperty("sort", v.id);
        o.addProperty("categorys_id", v.cate);
        o.addProperty("work", "1");
        o.addProperty("types_id", v.type);
        o.addProperty("date", v.date);
        o.addProperty("playcount", String.valueOf(v.playcount));
        return o;
    }

    static JsonObject voice(V v) {
        JsonObject o = voiceFields(v);
        o.addProperty("title", v.title);
        o.addProperty("thedate", v.date.substring(0, 10));
        o.addProperty("agree", String.valueOf(v.likes.size()));
        o.add("users", userOrNull(v.uid));
        return o;
    }

    static JsonObject ovoice(V v) {
        JsonObject o = voiceFields(v);
        o.addProperty("orders_id", v.ordersId);
        o.addProperty("tapcount", String.valueOf(v.ordersId != null ? shareCount(1, v.ordersId) : 0));
        return o;
    }

    static JsonObject comment(C c, U viewer) {
        V v = st.voices.get(c.voiceId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("voices_id", c.voiceId);
        o.addProperty("users_id", c.uid);
        o.addProperty("info", c.info);
        o.addProperty("voiceurl", c.voiceurl);
        o.addProperty("date", c.date);
        o.addProperty("thedate", c.date.substring(0, 10));
        o.addProperty("type", c.type);
        o.addProperty("length", c.length);
        o.addProperty("tapcount", shareCount(2, c.id));
        o.addProperty("isshare", shared(viewer, 2, c.id));
        o.add("users", userOrNull(c.uid));
        if (v != null) {
            o.add("getusers", userOrNull(v.uid));
            o.add("voices", voice(v));
        }
        return o;
    }

    /** The asker, the answerer and those who paid may hear an answer. */
    private static boolean hears(O ord, U u) {
        return u.id.equals(ord.uid) || u.id.equals(ord.toUid) || ord.buyers.contains(u.id);
    }

    static JsonObject order(O ord, U viewer) {
        V ans = ord.answerVoice == null ? null : st.voices.get(ord.answerVoice);
        JsonObject o = new JsonObject();
        o.addProperty("id", ord.id);
        o.addProperty("users_id", ord.uid);
        o.addProperty("sendusers_id", ord.toUid);
        o.addProperty("info", ord.info);
        o.addProperty("type", "1");
        o.addProperty("state", ans == null ? "0" : "1");
        o.addProperty("date", ord.date);
        o.addProperty("thedate", ans == null ? "" : ans.date);
        o.addProperty("price", String.valueOf(ord.price));
        o.addProperty("work", "1");
        o.addProperty("tapcount", shareCount(1, ord.id));
        o.addProperty("isshare", shared(viewer, 1, ord.id));
        o.addProperty("isBuy", viewer != null && hears(ord, viewer));
        o.add("users", userOrNull(ord.uid));
        o.add("getusers", userOrNull(ord.toUid));
        if (ans != null) {
            o.addProperty("voices_id", ans.id);
            o.addProperty("ovoices_id", ans.id);
            o.addProperty("voiceurl", ans.voiceurl);
            o.addProperty("length", ans.length);
            o.addProperty("playcount", String.valueOf(ans.playcount));
            o.addProperty("categorys_id", ans.cate);
            o.add("ovoices", ovoice(ans));
        } else {
            o.addProperty("playcount", "0");
            o.addProperty("length", "0");
        }
        return o;
    }

    private static List<C> comments(String type, java.util.function.Predicate<C> keep) {
        List<C> l = new ArrayList<>();
        for (C c : newestFirst(st.comments.values())) if (c.type.equals(type) && keep.test(c)) l.add(c);
        return l;
    }

    private static JsonObject voices(List<V> all, Req r) {
        return okWith("voices", list(page(all, r), v -> voice(v)));
    }

    private static JsonObject orders(List<O> all, Req r) {
        return okWith("orders", list(page(all, r), x -> order(x, r.viewer)));
    }

    private static JsonObject users(List<U> all, Req r) {
        return okWith("users", list(page(all, r), AppServer::user));
    }

    private static JsonObject recharge(Req r, U u) {
        long money = amount(r.s("price"));
        if (money < 0) throw new Fail("充值金额不正确");
        Pay p = new Pay();
        p.id = "PAY" + fmt("yyyyMMddHHmmss", new Date()) + st.next();
        p.uid = u.id;
        p.price = String.valueOf(money);
        p.nb = st.recharge.has(p.price) ? st.recharge.get(p.price).getAsLong() : money * 10;
        p.nonce = UUID.randomUUID().toString().replace("-", "");
        p.time = System.currentTimeMillis() / 1000;
        // WeChat Pay signs these fields, sorted, together with the merchant's API key. This stub
        // instead hashes a fixed string of them with SHA-256, with no key, and keeps the first 32
        // hex digits in upper case. The prepayid is the stub's own order id, not one issued by
        // WeChat.
        p.sign = sha256("appid=standin&noncestr=" + p.nonce + "&package=Sign=WXPay&partnerid=standin&prepayid=" + p.id
                + "&timestamp=" + p.time).substring(0, 32).toUpperCase(Locale.ROOT);
        st.pays.put(p.id, p);
        JsonObject app = new JsonObject();
        app.addProperty("appid", "standin");
        app.addProperty("partnerid", "standin");
        app.addProperty("prepayid", p.id);
        app.addProperty("package", "Sign=WXPay");
        app.addProperty("packagestr", "Sign=WXPay");
        app.addProperty("noncestr", p.nonce);
        app.addProperty("timestamp", String.valueOf(p.time));
        app.addProperty("sign", p.sign);
        JsonObject data = new JsonObject();
        data.addProperty("notify_url", baseUrl() + "pay/notify");
        data.add("app_response", app);
        JsonObject o = ok("");
        o.addProperty("errorCode", 0);
        o.addProperty("errorMsg", "");
        o.add("responseData", data);
        return o;
    }

    // ---------------------------------------------------------------- routes

    static {
        // ---- account
        route("POST", "/v1/postSms", r -> {
            String phone = r.s("phone");
            if (!phone.matches("\\d{6,15}")) throw new Fail("请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(phone, code);
            System.out.println("[sms stand-in] code for " + phone + ": " + code);
            return ok("发送成功");
        });
        route("POST", "/v1/userLogin", r -> {
            checkCode(r.s("phone"), r.s("code"));
            U u = byPhone(r.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            return login(u, "登录成功");
        });
        route("POST", "/v1/userLoginByPwd", r -> {
            U u = byPhone(r.s("phone"));
            if (u == null || u.pwHash == null || !u.pwHash.equals(sha256(u.salt + r.s("password"))))
                throw new Fail("手机号或密码错误");
            return login(u, "登录成功");
        });
        route("POST", "/v1/register", r -> {
            String phone = r.s("phone");
            if (empty(r.s("password"))) throw new Fail("请输入密码");
            checkCode(phone, r.s("code"));
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            return login(newUser(phone, r.s("password"), null), "注册成功");
        });
        route("POST", "/v1/registerByWeixin", r -> {
            String openid = r.s("openid");
            if (empty(openid)) throw new Fail("授权失败");
            for (U u : st.users.values()) if (openid.equals(u.openid)) return login(u, "登录成功");
            U u = newUser(null, null, openid);
            u.username = r.s("username");
            u.sex = r.s("sex");
            u.province = r.s("province");
            u.city = r.s("city");
            u.area = r.s("area");
            u.headpic = r.s("headpicurl");
            return login(u, "登录成功");
        });
        route("POST", "/v1/updatePassword", r -> {
            String phone = r.s("phone");
            if (empty(r.s("password"))) throw new Fail("请输入密码");
            if (!r.s("password").equals(r.s("repassword"))) throw new Fail("两次密码不一致");
            checkCode(phone, r.s("code"));
            U u = byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            u.salt = UUID.randomUUID().toString();
            u.pwHash = sha256(u.salt + r.s("password"));
            return ok("修改成功");
        });
        route("GET", "/v1/loginOut", r -> {
            r.user();
            st.tokens.remove(r.token);
            return ok("退出成功");
        });

        // ---- profile, verification, follows
        route("POST", "/v1/updateUser", r -> {
            U u = r.user();
            if (r.p.containsKey("username")) u.username = r.s("username");
            if (r.p.containsKey("sex")) u.sex = r.s("sex");
            if (r.p.containsKey("birth")) u.birth = r.s("birth");
            if (r.p.containsKey("province")) u.province = r.s("province");
            if (r.p.containsKey("city")) u.city = r.s("city");
            if (r.p.containsKey("area")) u.area = r.s("area");
            if (r.p.containsKey("sign")) u.sign = r.s("sign");
            if (r.p.containsKey("types_id")) u.typesId = r.s("types_id");
            if (r.p.containsKey("price")) u.price = r.s("price");
            if (r.files.containsKey("headpic")) u.headpic = store(r.files.get("headpic"), "head");
            JsonObject o = user(u);
            o.addProperty("success", "保存成功");
            return o;
        });
        route("POST", "/v1/updateUserInfo", r -> {
            U u = r.user();
            checkCode(r.s("phone"), r.s("code"));
            if (empty(r.s("types_id"))) throw new Fail("请选择身份类别");
            u.typesId = r.s("types_id");
            if (!empty(r.s("price"))) u.price = r.s("price");
            u.sign = r.s("sign");
            if (u.vip != 2) u.vip = 1;
            return ok(u.vip == 2 ? "修改成功" : "提交成功，请等待审核");
        });
        route("GET", "/v1/setinfo", r -> {
            JsonObject o = user(r.user());
            o.addProperty("success", "");
            return o;
        });
        route("GET", "/v1/userinfo/{users_id}", r -> {
            U u = userArg(r.s("users_id"));
            JsonObject info = user(u);
            info.add("comments_sound", list(comments("3", c -> c.uid.equals(u.id)), c -> comment(c, r.viewer)));
            List<V> mine = new ArrayList<>();
            for (V v : publicVoices()) if (v.uid.equals(u.id)) mine.add(v);
            info.add("voices", list(mine, v -> voice(v)));
            List<O> ords = new ArrayList<>();
            for (O x : newestFirst(st.orders.values())) if (x.uid.equals(u.id) || x.toUid.equals(u.id)) ords.add(x);
            info.add("orders", list(ords, x -> order(x, r.viewer)));
            info.addProperty("isfollow", r.viewer != null && follow(r.viewer.id, u.id) != null);
            return okWith("userinfo", info);
        });
        route("GET", "/v1/userinfo2/{users_id}", r -> {
            return okWith("userinfo", user(userArg(r.s("users_id"))));
        });
        route("GET", "/v1/followOrNot/{id}", r -> {
            U u = r.user(), target = userArg(r.s("id"));
            if (u == target) throw new Fail("不能关注自己");
            String[] f = follow(u.id, target.id);
            if (f != null) {
                st.follows.remove(f);
                return ok("已取消关注");
            }
            st.follows.add(new String[]{st.next(), u.id, target.id, now()});
            return ok("关注成功");
        });
        route("GET", "/v1/indexFollow/{page}/{limit}", r -> {
            U u = r.user();
            List<String[]> mine = new ArrayList<>();
            for (String[] f : newestFirst(st.follows)) if (f[1].equals(u.id)) mine.add(f);
            JsonObject o = ok("");
            o.add("follows", list(page(mine, r), f -> {
                JsonObject x = new JsonObject();
                x.addProperty("id", f[0]);
                x.addProperty("users_id", f[1]);
                x.addProperty("followsid", f[2]);
                x.addProperty("date", f[3]);
                x.add("followusers", userOrNull(f[2]));
                List<V> theirs = new ArrayList<>();
                for (V v : publicVoices()) if (v.uid.equals(f[2]) && theirs.size() < 3) theirs.add(v);
                x.add("voices", list(theirs, v -> voice(v)));
                return x;
            }));
            return o;
        });
        route("GET", "/v1/indexFound/{type}/{page}/{limit}", r -> {
            List<U> all = new ArrayList<>(st.users.values());
            List<U> l = new ArrayList<>();
            switch (r.i("type", 4)) {
                case 1: // 明星音乐人: verified users by income
                    for (U u : all) if (u.vip == 2) l.add(u);
                    l.sort(Comparator.comparingLong((U u) -> -u.income).thenComparingInt(u -> -followers(u)));
                    break;
                case 2: // 消费排行榜: users by NB spent
                    for (U u : all) if (u.contribution > 0) l.add(u);
                    l.sort(Comparator.comparingLong((U u) -> -u.contribution));
                    break;
                case 3: // 名人堂: verified users by followers
                    for (U u : all) if (u.vip == 2) l.add(u);
                    l.sort(Comparator.comparingInt((U u) -> -followers(u)));
                    break;
                default: // 新人馆: newest users
                    l = newestFirst(all);
            }
            return users(l, r);
        });

        // ---- voices
        route("POST", "/v1/publicVoices", r -> {
            U u = r.user();
            if (empty(r.s("title"))) throw new Fail("请输入作品名称");
            Upload file = r.files.get("voiceurl");
            if (file == null || file.bytes.length == 0) throw new Fail("请上传作品文件");
            V v = new V();
            v.id = st.next();
            v.uid = u.id;
            v.title = r.s("title");
            v.info = r.s("info");
            v.length = empty(r.s("length")) ? "0" : r.s("length");
            v.type = empty(r.s("type")) ? "1" : r.s("type");
            v.voiceurl = store(file, "voice");
            if (r.files.containsKey("pic")) v.pic = store(r.files.get("pic"), "pic");
            v.date = now();
            st.voices.put(v.id, v);
            return ok("上传成功");
        });
        route("POST", "/v1/updateVoices", r -> {
            U u = r.user();
            V v = voiceArg(r.s("voices_id"));
            if (!v.uid.equals(u.id)) throw new Fail("只能修改自己的作品");
            if (r.p.containsKey("categorys_id")) v.cate = r.s("categorys_id");
            if (r.p.containsKey("title")) v.title = r.s("title");
            if (r.p.containsKey("info")) v.info = r.s("info");
            if (r.p.containsKey("length")) v.length = r.s("length");
            if (r.p.containsKey("type")) v.type = r.s("type");
            if (r.files.containsKey("pic")) v.pic = store(r.files.get("pic"), "pic");
            return ok("修改成功");
        });
        route("GET", "/v1/soundList/{page}/{limit}", r -> {
            U u = r.user();
            List<V> l = new ArrayList<>();
            for (V v : publicVoices()) if (v.uid.equals(u.id)) l.add(v);
            return voices(l, r);
        });
        route("GET", "/v1/indexNew/{page}/{limit}", r -> voices(publicVoices(), r));
        route("GET", "/v1/indexGroom/{page}/{limit}", r -> {
            List<V> l = publicVoices();
            l.sort(Comparator.comparingLong((V v) -> -(v.likes.size() * 10L + v.playcount + giftTotal(v))));
            return voices(l, r);
        });
        route("GET", "/v1/categorysSoundList/{categorys_id}/{page}/{limit}", r -> {
            List<V> l = new ArrayList<>();
            for (V v : publicVoices()) if (v.cate.equals(r.s("categorys_id"))) l.add(v);
            return voices(l, r);
        });
        route("GET", "/v1/categorysList/{page}/{limit}", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.categorys) l.add(e);
            return okWith("categorys", list(page(l, r), e -> e));
        });
        route("POST", "/v1/search", r -> { // type 2: users (FoundResponse), else voices (NewestResponse)
            String kw = r.s("keyword");
            if (empty(kw)) throw new Fail("请输入关键字");
            st.keywords.merge(kw, 1, Integer::sum);
            if (r.i("type", 1) == 2) {
                List<U> l = new ArrayList<>();
                for (U u : st.users.values()) if (u.username.contains(kw)) l.add(u);
                return users(l, r);
            }
            List<V> l = new ArrayList<>();
            for (V v : publicVoices()) {
                U owner = st.users.get(v.uid);
                if (v.title.contains(kw) || v.info.contains(kw) || (owner != null && owner.username.contains(kw))) l.add(v);
            }
            return voices(l, r);
        });
        route("GET", "/v1/getSearchKeyword", r -> {
            List<Map.Entry<String, Integer>> l = new ArrayList<>(st.keywords.entrySet());
            l.sort((a, b) -> b.getValue() - a.getValue());
            JsonObject o = ok("");
            o.add("words", list(l.subList(0, Math.min(10, l.size())), e -> {
                JsonObject w = new JsonObject();
                w.addProperty("name", e.getKey());
                w.addProperty("count", String.valueOf(e.getValue()));
                return w;
            }));
            return o;
        });
        route("GET", "/v1/voiceDetail/{id}/{limit}/{page}", r -> {
            V v = voiceArg(r.s("id"));
            JsonObject d = voice(v);
            d.remove("thedate");
            d.add("comments_pd", list(page(comments("1", c -> c.voiceId.equals(v.id)), r), c -> comment(c, r.viewer)));
            d.add("comments_sound", list(page(comments("3", c -> c.voiceId.equals(v.id)), r), c -> comment(c, r.viewer)));
            d.add("comments_move", list(comments("2", c -> c.voiceId.equals(v.id)), c -> comment(c, r.viewer)));
            List<O> ords = new ArrayList<>();
            for (O x : newestFirst(st.orders.values())) if (x.toUid.equals(v.uid) && x.answerVoice != null) ords.add(x);
            d.add("orders", list(ords, x -> order(x, r.viewer)));
            d.addProperty("is_agrees", r.viewer != null && v.likes.contains(r.viewer.id));
            return okWith("voice", d);
        });
        route("GET", "/v1/addVoicePlaycount/{voices_id}", r -> {
            voiceArg(r.s("voices_id")).playcount++;
            return ok("");
        });
        route("GET", "/v1/agreeOrNot/{id}", r -> {
            U u = r.user();
            V v = voiceArg(r.s("id"));
            if (v.likes.remove(u.id)) return ok("已取消点赞");
            v.likes.add(u.id);
            return ok("点赞成功");
        });
        route("GET", "/v1/downloadVoice/{id}", r -> {
            U u = r.user();
            V v = voiceArg(r.s("id"));
            for (String[] d : st.downloads) if (d[1].equals(u.id) && d[2].equals(v.id)) return ok("已经下载过");
            if (!v.uid.equals(u.id)) pay(u, userArg(v.uid), DOWNLOAD_NB, "download", v.id);
            st.downloads.add(new String[]{st.next(), u.id, v.id, now()});
            return ok("下载成功");
        });
        route("GET", "/v1/typeList", r -> {
            return okWith("types", st.types);
        });

        // ---- comments, danmaku, voice reviews
        route("POST", "/v1/commentPost", r -> {
            U u = r.user();
            String type = r.s("type");
            V v = voiceArg(r.s("voices_id"));
            C c = new C();
            c.type = type;
            if ("3".equals(type)) {
                Upload file = r.files.get("voiceurl");
                if (file == null || file.bytes.length == 0) throw new Fail("请先录音");
                c.voiceurl = store(file, "comment");
                c.length = empty(r.s("length")) ? "0" : r.s("length");
            } else if ("1".equals(type) || "2".equals(type)) {
                if (empty(r.s("info"))) throw new Fail("请输入评论");
                c.info = r.s("info");
            } else {
                throw new Fail("评论类型不正确");
            }
            c.id = st.next();
            c.voiceId = v.id;
            c.uid = u.id;
            c.date = now();
            st.comments.put(c.id, c);
            return ok("评论成功");
        });
        route("GET", "/v1/indexCommentBySound/{page}/{limit}", r -> {
            return okWith("comments", list(page(comments("3", c -> true), r), c -> comment(c, r.viewer)));
        });
        route("GET", "/v1/commentList/{type}/{page}/{limit}", r -> {
            U u = r.user();
            int type = r.i("type", 1);
            List<C> l = comments("3", c -> type == 1 ? c.uid.equals(u.id)
                    : st.voices.containsKey(c.voiceId) && st.voices.get(c.voiceId).uid.equals(u.id));
            return okWith("comments", list(page(l, r), c -> comment(c, r.viewer)));
        });

        // ---- questions (orders) and answers
        route("POST", "/v1/makeOrder", r -> {
            U u = r.user(), to = userArg(r.s("users_id"));
            if (u == to) throw new Fail("不能向自己提问");
            if (empty(r.s("info"))) throw new Fail("请输入问题");
            O ord = new O();
            ord.id = st.next();
            ord.uid = u.id;
            ord.toUid = to.id;
            ord.info = r.s("info");
            ord.price = priceOf(to);
            ord.date = now();
            if (ord.price > 0) {
                if (u.nb < ord.price) throw new Fail("NB余额不足，请先充值");
                u.nb -= ord.price; // held until the answer comes
                u.contribution += ord.price;
                bill(u, 3, ord.price, to, "order", ord.id);
            }
            st.orders.put(ord.id, ord);
            return ok("提问成功");
        });
        route("POST", "/v1/answer", r -> {
            U u = r.user();
            O ord = st.orders.get(r.s("orders_id"));
            if (ord == null) throw new Fail("订单不存在");
            if (!ord.toUid.equals(u.id)) throw new Fail("只能回答向自己提的问题");
            if (ord.answerVoice != null) throw new Fail("已经回答过了");
            Upload file = r.files.get("voiceurl");
            if (file == null || file.bytes.length == 0) throw new Fail("请先录音");
            V v = new V();
            v.id = st.next();
            v.uid = u.id;
            v.info = ord.info;
            v.length = empty(r.s("length")) ? "0" : r.s("length");
            v.voiceurl = store(file, "answer");
            v.ordersId = ord.id;
            v.date = now();
            st.voices.put(v.id, v);
            ord.answerVoice = v.id;
            if (ord.price > 0) {
                u.income += ord.price;
                bill(u, 2, ord.price, st.users.get(ord.uid), "order", ord.id);
            }
            return ok("回答成功");
        });
        route("GET", "/v1/answerList/{type}/{page}/{limit}", r -> {
            U u = r.user();
            int type = r.i("type", 1);
            List<O> l = new ArrayList<>();
            for (O x : newestFirst(st.orders.values())) if ((type == 2 ? x.toUid : x.uid).equals(u.id)) l.add(x);
            return orders(l, r);
        });
        route("GET", "/v1/indexOrder/{page}/{limit}", r -> {
            List<O> l = new ArrayList<>();
            for (O x : newestFirst(st.orders.values())) if (x.answerVoice != null) l.add(x);
            l.sort(Comparator.comparingLong((O x) -> -st.voices.get(x.answerVoice).playcount));
            return orders(l, r);
        });
        route("GET", "/v1/listenAnswer/{orders_id}", r -> {
            U u = r.user();
            O ord = st.orders.get(r.s("orders_id"));
            if (ord == null) throw new Fail("订单不存在");
            if (ord.answerVoice == null) throw new Fail("还没有回答");
            if (hears(ord, u)) return ok("");
            pay(u, userArg(ord.toUid), LISTEN_NB, "listen", ord.id);
            ord.buyers.add(u.id);
            return ok("");
        });
        route("GET", "/v1/userSoundList/{type}/{page}/{limit}", r -> {
            U u = r.user();
            List<JsonObject> l = new ArrayList<>();
            if (r.i("type", 1) == 1) { // 喜欢: the voices the user liked
                for (V v : publicVoices()) {
                    if (!v.likes.contains(u.id)) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("id", v.id);
                    x.addProperty("users_id", u.id);
                    x.addProperty("ovoices_id", v.id);
                    x.addProperty("date", v.date);
                    x.add("voices", voice(v));
                    x.add("ovoices", ovoice(v));
                    l.add(x);
                }
            } else {
                for (O ord : newestFirst(st.orders.values())) {
                    if (!ord.buyers.contains(u.id)) continue;
                    V v = st.voices.get(ord.answerVoice);
                    JsonObject x = new JsonObject();
                    x.addProperty("id", ord.id);
                    x.addProperty("users_id", u.id);
                    x.addProperty("orders_id", ord.id);
                    x.addProperty("ovoices_id", v.id);
                    x.addProperty("date", ord.date);
                    x.add("voices", voice(v));
                    x.add("ovoices", ovoice(v));
                    l.add(x);
                }
            }
            return okWith("data", list(page(l, r), x -> x));
        });

        // ---- gifts
        route("GET", "/v1/gifts/{page}/{limit}", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.gifts) l.add(e);
            return okWith("gifts", list(page(l, r), e -> e));
        });
        route("POST", "/v1/giveGifts", r -> {
            U u = r.user();
            V v = voiceArg(r.s("voices_id"));
            JsonObject g = gift(r.s("gifts_id"));
            if (g == null) throw new Fail("礼物不存在");
            if (v.uid.equals(u.id)) throw new Fail("不能打赏自己的作品");
            long price = Math.max(0, amount(s(g, "price")));
            pay(u, userArg(v.uid), price, "gift", v.id);
            st.gifted.add(new String[]{st.next(), u.id, v.id, s(g, "id"), String.valueOf(price), now()});
            return ok("送礼物成功");
        });
        route("GET", "/v1/giftsListForVoice/{voices_id}", r -> {
            V v = voiceArg(r.s("voices_id"));
            Map<String, List<String[]>> byDay = new LinkedHashMap<>();
            for (String[] g : newestFirst(st.gifted))
                if (g[2].equals(v.id)) byDay.computeIfAbsent(g[5].substring(0, 10), k -> new ArrayList<>()).add(g);
            JsonArray rewards = new JsonArray();
            for (Map.Entry<String, List<String[]>> e : byDay.entrySet()) {
                long all = 0;
                JsonArray data = new JsonArray();
                for (String[] g : e.getValue()) {
                    all += Long.parseLong(g[4]);
                    JsonObject x = new JsonObject();
                    x.addProperty("id", g[0]);
                    x.addProperty("users_id", g[1]);
                    x.addProperty("voices_id", g[2]);
                    x.addProperty("gifts_id", g[3]);
                    x.addProperty("giftprice", g[4]);
                    x.addProperty("date", g[5]);
                    x.add("users", userOrNull(g[1]));
                    x.add("giftinfo", gift(g[3]));
                    data.add(x);
                }
                JsonObject m = new JsonObject();
                m.addProperty("topdate", e.getKey());
                m.addProperty("allprice", String.valueOf(all));
                m.add("data", data);
                rewards.add(m);
            }
            return okWith("rewards", rewards);
        });

        // ---- money
        route("POST", "/v1/recharge", r -> recharge(r, r.user()));
        route("POST", "/pay/notify", r -> {
            // WeChat Pay posts its result as XML and names the merchant order as out_trade_no.
            // This stub instead reads the form or query fields order_id or prepayid.
            String id = r.s("order_id").isEmpty() ? r.s("prepayid") : r.s("order_id");
            Pay p = st.pays.get(id);
            if (p == null) throw new Fail("no such order");
            if (!r.s("result_code").isEmpty() && !"SUCCESS".equals(r.s("result_code"))) return ok("FAIL noted");
            if (!p.paid) {
                p.paid = true;
                creditRecharge(st.users.get(p.uid), p.nb, p.id);
            }
            // WeChat Pay expects an XML reply whose return_code is SUCCESS. This stub answers JSON
            // whose success field is SUCCESS.
            return ok("SUCCESS");
        });
        route("GET", "/v1/money", r -> {
            U u = r.user();
            JsonObject m = new JsonObject();
            m.addProperty("NB", String.valueOf(u.nb));
            m.addProperty("RNB", String.valueOf(u.income));
            m.addProperty("allmoney", String.valueOf(u.recharged));
            m.addProperty("useNB", String.valueOf(u.nb));
            m.addProperty("useRNB", String.valueOf(u.income - u.withdrawn));
            return okWith("money", m);
        });
        route("POST", "/v1/paydetailList", r -> {
            U u = r.user();
            List<Bill> mine = new ArrayList<>();
            for (Bill b : newestFirst(st.bills)) if (b.uid.equals(u.id)) mine.add(b);
            Map<String, JsonArray> byMonth = new LinkedHashMap<>();
            for (Bill b : mine) {
                JsonObject x = new JsonObject();
                x.addProperty("id", b.id);
                x.addProperty("users_id", b.uid);
                x.addProperty("money", String.valueOf(b.money));
                x.addProperty("type", String.valueOf(b.type));
                x.addProperty("payway", b.payway);
                x.addProperty("sendid", b.sendid);
                x.addProperty("date", fmt("yyyy-MM-dd HH:mm:ss", b.time));
                x.addProperty("year", fmt("yyyy", b.time));
                x.addProperty("mon", fmt("MM", b.time));
                x.addProperty("day", fmt("dd", b.time));
                x.add("users", userOrNull(b.uid));
                x.add("getusers", userOrNull(b.otherUid));
                byMonth.computeIfAbsent(fmt("yyyy年MM月", b.time), k -> new JsonArray()).add(x);
            }
            JsonArray details = new JsonArray();
            // a page holds `limit` months (the app asks for more while a page is full of months)
            for (Map.Entry<String, JsonArray> e : page(new ArrayList<>(byMonth.entrySet()), r)) {
                JsonObject d = new JsonObject();
                d.addProperty("topdate", e.getKey());
                d.add("data", e.getValue());
                details.add(d);
            }
            return okWith("paydetails", details);
        });
        route("POST", "/v1/withdrawalsPost", r -> {
            U u = r.user();
            long money = amount(r.s("money"));
            if (money < 0) throw new Fail("提现金额不正确");
            if (empty(r.s("account")) || empty(r.s("realname"))) throw new Fail("请填写提现账号和姓名");
            if (money > u.income - u.withdrawn) throw new Fail("可提现余额不足");
            u.withdrawn += money;
            JsonObject w = new JsonObject();
            w.addProperty("id", st.next());
            w.addProperty("users_id", u.id);
            for (String k : new String[]{"money", "account", "username", "cardid", "realname"}) w.addProperty(k, r.s(k));
            w.addProperty("date", now());
            st.withdrawals.add(w);
            bill(u, 4, money, null, "bank", s(w, "id"));
            return ok("申请提现成功");
        });

        // ---- the rest
        route("POST", "/v1/share", r -> {
            U u = r.user();
            String target = !r.s("orders_id").isEmpty() ? r.s("orders_id")
                    : !r.s("voices_id").isEmpty() ? r.s("voices_id") : r.s("comments_id");
            if (target.isEmpty()) throw new Fail("分享内容不存在");
            String type = String.valueOf(r.i("type", 0));
            if (!shared(u, r.i("type", 0), target)) st.shares.add(new String[]{u.id, type, target});
            return ok("分享成功");
        });
        route("POST", "/v1/addFeedbackcs", r -> {
            if (empty(r.s("info"))) throw new Fail("请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("info", r.s("info"));
            f.addProperty("phone", r.s("phone"));
            f.addProperty("users_id", r.viewer == null ? "" : r.viewer.id);
            f.addProperty("date", now());
            st.feedback.add(f);
            return ok("反馈成功");
        });
        route("GET", "/v1/singlepage/{id}", r -> {
            for (JsonElement e : st.pages) {
                if (r.s("id").equals(s(e.getAsJsonObject(), "id"))) {
                    return okWith("singlepage", e);
                }
            }
            throw new Fail("页面不存在");
        });
        route("GET", "/v1/adversList/{page}/{limit}", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.advers) l.add(e);
            return okWith("advers", list(page(l, r), e -> e));
        });
    }
}
