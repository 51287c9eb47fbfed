/*
 * Stand-in for the warehouse server that the app's network/ApiService.kt talks to (the real server
 * cannot be had here). A plain HTTP server on 127.0.0.1 that answers the ApiService paths from an
 * in-memory store loaded from seed.json beside this file: lists filtered and paged by the request's
 * fields, submits that change the store, login checked against the seeded users.
 * Run by hand: java -cp target/classes:<gson jar> com.talnelin.pda.stubserver.StubServer 18080
 */
package com.talnelin.pda.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The server and its router. Each area registers its endpoints in its own class
 * (AuthApi, HomeApi, PickingApi, ...): one line per endpoint, e.g.
 * {@code server.get("api/inbound/receipt/getByPage", (req, s) -> Store.page(s.filter("receipts", req, "receiptId"), req));}
 * A handler returns the reply's data, wrapped as {status:200, message:"成功", data}, or throws
 * ApiError(code, message) for {status:code, message, data:null}. Wrap a reply in raw(...) for the
 * few ApiService calls that do not expect the ApiResponse envelope.
 */
public final class StubServer {
    /** System property naming the seed file; default: the seed beside this class, from the project root. */
    public static final String SEED_PROPERTY = "cwms.stub.seed";
    static final String DEFAULT_SEED = "stubs/com/talnelin/pda/stubserver/seed.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubServer() {
        this(Store.load(seedPath()));
    }

    public StubServer(Store store) {
        this.store = store;
        AuthApi.register(this);
        HomeApi.register(this);
        PickingApi.register(this);
        InventoryApi.register(this);
        ReceivingApi.register(this);
        ReturnsApi.register(this);
        ReviewApi.register(this);
        VoiceApi.register(this);
    }

    public Store store() {
        return store;
    }

    // ---- registration ----

    public StubServer get(String path, Handler handler) {
        return route("GET", path, handler);
    }

    public StubServer post(String path, Handler handler) {
        return route("POST", path, handler);
    }

    public StubServer put(String path, Handler handler) {
        return route("PUT", path, handler);
    }

    /** Path as in ApiService ("api/x/{id}/y" or "/api/x"); {name} segments become path parameters. */
    public StubServer route(String method, String path, Handler handler) {
        routes.add(new Route(method, segments(path), handler));
        return this;
    }

    /** Marks a reply that is sent as it is, without the {status, message, data} envelope. */
    public static Object raw(Object body) {
        return new Raw(body);
    }

    // ---- life cycle ----

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the base URL "http://127.0.0.1:<port>/". */
    public synchronized String start(int port) throws IOException {
        if (server != null) return baseUrl();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = new StubServer();
        System.out.println("stub server: " + server.start(port) + " (seed " + seedPath().toAbsolutePath() + ")");
    }

    /** The seed file: -Dcwms.stub.seed, else stubs/.../seed.json from the working directory or above the class output. */
    static Path seedPath() {
        String configured = System.getProperty(SEED_PROPERTY);
        if (configured != null && !configured.isEmpty()) return Paths.get(configured);
        Path candidate = Paths.get(DEFAULT_SEED);
        if (Files.exists(candidate)) return candidate;
        try {
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, DEFAULT_SEED);
                if (f.exists()) return f.toPath();
            }
        } catch (Exception ignored) {
            // fall back to the working directory
        }
        return candidate;
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        int httpStatus = 200;
        String json;
        try {
            String path = ex.getRequestURI().getRawPath();
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), ex.getRequestHeaders().getFirst("Content-Type"),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Route route = match(req);
            if (route == null) {
                System.err.println("stub server: no endpoint for " + req.method + " " + path);
                httpStatus = 404;
                json = envelope(404, "接口不存在: " + req.method + " " + path, null);
            } else {
                Object data;
                try {
                    data = route.handler.handle(req, store);
                } catch (ApiError e) {
                    json = envelope(e.code, e.getMessage(), null);
                    send(ex, httpStatus, json);
                    return;
                }
                json = data instanceof Raw ? GSON.toJson(((Raw) data).body) : envelope(200, "成功", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpStatus = 500;
            json = envelope(500, "服务器异常: " + e, null);
        }
        send(ex, httpStatus, json);
    }

    private static void send(HttpExchange ex, int httpStatus, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int status, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("message", message);
        env.add("data", GSON.toJsonTree(data));
        return GSON.toJson(env);
    }

    /** The matching route with the most literal segments, its path parameters put into req. */
    private Route match(Request req) {
        String[] parts = segments(req.path);
        Route best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equalsIgnoreCase(req.method) || r.segments.length != parts.length) continue;
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.segments[i].startsWith("{")) continue;
                ok = r.segments[i].equals(parts[i]);
                literals++;
            }
            if (ok && literals > bestLiterals) {
                best = r;
                bestLiterals = literals;
            }
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                String s = best.segments[i];
                if (s.startsWith("{")) req.pathParams.put(s.substring(1, s.length() - 1), Request.decode(parts[i].replace("+", "%2B")));
            }
        }
        return best;
    }

    /** "/api//x/y/" and "api/x/y" give the same segments. */
    private static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }
}
