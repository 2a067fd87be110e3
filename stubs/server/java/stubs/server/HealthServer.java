// Stand-in for the app's backend (the real CloudHealth server can't be had): a small in-memory HTTP
// server on 127.0.0.1 that answers the app's requests in the JSON its Ack classes read.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each POST on its full path to a handler (see {@link #route}); keeps users, sessions (a
 * cookie set at login, plus deviceid -> user), SMS codes and uploads in memory; serves uploads
 * back by GET. Start it with {@code new HealthServer(0).start()}, or run main with a port.
 */
public class HealthServer implements AutoCloseable {

    public static final String UPLOAD_PATH = "/CloudHealth/req/upload/single-img-upload!upload.action";
    public static final String LATEST_VERSION_PATH = "/CloudHealth/req/mobile/common/appversion/app-version!getLatestVersion.action";
    public static final String CHECK_UPDATE_PATH = "/CloudHealth/mobile/common/app/app-version!getVersionStrategy.action";
    static final String FILES = "/CloudHealth/upload/img/";
    static final String COOKIE = "JSESSIONID";
    /** recode of a /req call made with no session; the app uses the same number for "not logged in". */
    static final int NOT_LOGGED_IN = -806;

    /** One endpoint: returns the reply object (a map or Gson-serialisable object). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** One request: form or multipart fields (first value wins), the uploaded file, the caller. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public byte[] file;
        public String fileName, fileType;
        public User user;
        String cookie;
        String session;

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            return params.get(key);
        }

        public boolean has(String key) {
            String v = params.get(key);
            return v != null && !v.isEmpty();
        }

        public int getInt(String key, int def) {
            try {
                return has(key) ? (int) Double.parseDouble(get(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    /** The plan endpoints, for adding plans to the catalogue. */
    public final MainApi main;
    public final PlanApi plans;
    /** Heart-rate band state, for tests to read. */
    public HeartApi heart;
    private ExecutorService executor;
    /** The community endpoints, for setting up banners, words and moments by hand. */
    public final CommunityApi community;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Integer> devices = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsTimes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextUserId = 10001;
    private int nextFile = 1;
    private String latestVersion, latestTips;
    private int latestStrategy;
    /** Time the sensitive-word list last changed; a login older than it gets isUpdate=1. */
    long wordsUpdateTime = System.currentTimeMillis();
    /** The step and band endpoints, for tests to read stored steps. */
    public BandApi bandApi;
    /** The senior schemes: their list and content. */
    final SpineApi spine;
    /** The habits, for signing one in on an earlier day. */
    public final HabitApi habits;
    /** The older home screen's timeline, for putting messages on it. */
    public final TimelineApi timeline;

    private final WeatherApi weather;

    public HealthServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        route(UPLOAD_PATH, this::upload);
        route(LATEST_VERSION_PATH, this::latestVersion);
        route(CHECK_UPDATE_PATH, this::checkUpdate);
        AccountApi.register(this);
        main = MainApi.register(this);
        plans = PlanApi.register(this);
        heart = HeartApi.register(this);
        habits = HabitApi.register(this);
        BandApi.register(this);
        community = CommunityApi.register(this);
        spine = SpineApi.register(this);
        WebApi.register(this);
        PushApi.register(this);
        SudokuApi.register(this);
        ModuleApi.register(this);
        MedicalApi.register(this);
        ReportApi.register(this);
        timeline = TimelineApi.register(this);
        weather = WeatherApi.register(this);
        MediaApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        HealthServer server = new HealthServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Health backend stand-in at " + server.getBaseUrl());
    }

    public HealthServer start() {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "health-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override
    public void close() {
        stop();
    }

    /** Hands every request under this path prefix to the handler (GET pages and the like). */
    void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds an endpoint answered for anyone. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds an endpoint that needs a logged-in caller (session cookie or known deviceid). */
    public void routeUser(String path, Handler handler) {
        routes.put(path, req -> req.user == null ? fail(NOT_LOGGED_IN, "not logged in") : handler.handle(req));
    }

    /** Publishes a version: strategy 2 = forced update, 1 = optional, anything else = none. */
    /** The forecast the weather stand-in gives for a city: condition, high, low, wind for each day. */
    public void setForecast(String city, String[]... days) {
        java.util.List<WeatherApi.Day> list = new java.util.ArrayList<>();
        for (String[] d : days) {
            list.add(new WeatherApi.Day(d[0], d[1], d[2], d[3]));
        }
        weather.setForecast(city, list);
    }

    public synchronized void setLatestVersion(String version, int strategyType, String tips) {
        latestVersion = version;
        latestStrategy = strategyType;
        latestTips = tips;
    }

    /** The last SMS code the server sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Serves these bytes by GET at this path. */
    synchronized void putFile(String path, byte[] data, String type) {
        files.put(path, data);
        fileTypes.put(path, type);
    }

    /** Adds a registered phone user, password stored as given (the app sends it hashed). */
    public synchronized User addUser(String phone, String passWord) {
        User u = newUser();
        u.mobile = phone;
        u.passWord = passWord;
        return u;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User newUser() {
        User u = new User(nextUserId++);
        users.put(u.id, u);
        return u;
    }

    /** Logs the caller in: a new session cookie and this deviceid now name the user. */
    void logIn(Request req, User u) {
        req.session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(req.session, u.id);
        if (req.has("deviceid")) {
            devices.put(req.get("deviceid"), u.id);
        }
        u.loggedIn();
    }

    void logOut(Request req) {
        if (req.cookie != null) {
            sessions.remove(req.cookie);
        }
        if (req.has("deviceid")) {
            devices.remove(req.get("deviceid"));
        }
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsTimes.put(phone, System.currentTimeMillis());
        return code;
    }

    /** A JSON object from key, value, key, value... */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A success reply (recode 1) with these extra keys. */
    static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = fail(1, "success");
        m.putAll(map(keysAndValues));
        return m;
    }

    static Map<String, Object> fail(int recode, String msg) {
        return map("recode", recode, "msg", msg);
    }

    private Object upload(Request req) {
        if (req.file == null) {
            return fail(-1, "no image");
        }
        String ext = req.fileType != null && req.fileType.contains("png") ? ".png" : ".jpg";
        String path = getBaseUrl() + FILES + (nextFile++) + ext;
        files.put(path.substring(getBaseUrl().length()), req.file);
        fileTypes.put(path.substring(getBaseUrl().length()), req.fileType);
        if (req.user != null && req.getInt("type", 0) == 1) {
            req.user.headPortraitUrl = path;
        }
        return ok("path", path);
    }

    /** Serves these bytes by GET at the returned address (the server's own media). */
    synchronized String putNamedFile(String name, byte[] data, String type) {
        files.put(FILES + name, data);
        fileTypes.put(FILES + name, type);
        return getBaseUrl() + FILES + name;
    }

    private Object latestVersion(Request req) {
        if (latestVersion == null) {
            return fail(-1, "no version published");
        }
        return ok("data", map("version", latestVersion));
    }

    private Object checkUpdate(Request req) {
        boolean newer = latestVersion != null && compareVersions(latestVersion, req.get("version")) > 0;
        return ok("strategyType", newer ? latestStrategy : 0, "version", latestVersion,
                "tips", newer ? latestTips : null,
                "updateUrl", newer ? getBaseUrl() + "/CloudHealth/download/health-" + latestVersion + ".apk" : null);
    }

    /** Compares dotted versions number by number; a missing or unreadable client version is oldest. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) {
            return 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                    ex.getResponseHeaders().set("Content-Type", fileTypes.get(path) == null ? "image/jpeg" : fileTypes.get(path));
                    send(ex, 200, files.get(path));
                    return;
                }
                Handler handler = routes.get(path);
                if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                    send(ex, 404, new byte[0]);
                    return;
                }
                Request req = parse(ex, path, body);
                Object reply = handler.handle(req);
                if (req.session != null) {
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + req.session + "; Path=/");
                }
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new byte[0]);
        } finally {
            ex.close();
            lastExchange = System.nanoTime();
        }
    }

    /** When the last request was answered (System.nanoTime), so a test can wait for quiet. */
    public volatile long lastExchange;

    private Request parse(HttpExchange ex, String path, byte[] body) {
        Request req = new Request(path);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.params.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                if (c.trim().startsWith(COOKIE + "=")) {
                    req.cookie = c.trim().substring(COOKIE.length() + 1);
                }
            }
        }
        Integer id = req.cookie != null ? sessions.get(req.cookie) : null;
        if (id == null && req.has("deviceid")) {
            id = devices.get(req.get("deviceid"));
        }
        req.user = id == null ? null : users.get(id);
        return req;
    }

    /** Splits a multipart body on its boundary; text parts become params, the file part is kept. */
    private static void parseMultipart(Request req, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headStart = start + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (fileName != null) {
                req.file = content;
                req.fileName = fileName;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        req.fileType = line.substring(13).trim();
                    }
                }
            } else if (name != null) {
                req.params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
