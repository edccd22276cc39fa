// Stand-in for the app's back ends (member API, portal WordPress API, points/tickets API, Google distance matrix): HTTP server and router.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back ends, which can't be had here: the member API (ApiClient), the portal's
 * WordPress API (ApiPromotionClient), the points and tickets API (com.tv.core Api) and Google's distance matrix
 * (ApiDirectionsAsyncTask). It serves them on a loopback port with in-memory state seeded from JSON files.
 * <p>
 * The app reaches it through AppConfigs.host: https://host.example/api/x becomes http://127.0.0.1:PORT/host.example/api/x.
 * The first path segment (a host name, it holds a dot) is dropped; paths that start with "/" in the app's
 * interfaces arrive without it. A route matches the path or one of its tails, so any base path works. Image
 * addresses with no route (the seed data's pictures) answer a plain one-colour PNG. Errors answer their status
 * with {"msg": …} (also as "message" and "code", which the portal's and core's error models read).
 * <p>
 * In-process: {@code start(port)} (0 picks a free port, see {@code port()}) loads fresh state, {@code stop()} ends it.
 * <p>
 * Run alone: {@code java -cp <classes>:gson.jar:mqttv3.jar backend.BackendServer [port] [--mosquitto]};
 * seed files come from -Dbackend.seed (default stubs/backend/seed), the broker from -Dbackend.mqtt
 * (default tcp://127.0.0.1:1883).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Store store;
    private static BusPublisher publisher;
    private static Process mosquitto;
    private static final List<Route> routes = new ArrayList<>();

    private BackendServer() {
    }

    /** A request handler; its result is written as JSON with status 200. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: the status and the message the app's callbacks show. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final int literals;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segs = path.split("/");
            this.handler = handler;
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            this.literals = n;
        }

        Map<String, String> match(String method, List<String> path) {
            if (!this.method.equals(method) || path.size() != segs.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) params.put(segs[i].substring(1, segs[i].length() - 1), path.get(i));
                else if (!segs[i].equals(path.get(i))) return null;
            }
            return params;
        }
    }

    static void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    static void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    static void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    static void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    /** The running state, for the route classes. */
    static Store store() {
        return store;
    }

    /** Starts the server on 127.0.0.1:port with fresh state from the seed files, and the bus publisher. */
    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            store = new Store(new File(System.getProperty("backend.seed", "stubs/backend/seed")));
            routes.clear();
            AccountRoutes.register();
            ContentRoutes.register();
            ShopRoutes.register();
            BusRoutes.register();
            CoreRoutes.register();
            routes.sort((a, b) -> b.literals - a.literals);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", BackendServer::serve);
            server.start();
            publisher = new BusPublisher(store, System.getProperty("backend.mqtt", "tcp://127.0.0.1:1883"));
            publisher.start();
            log("backend listening on http://127.0.0.1:" + server.getAddress().getPort());
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException("backend failed to start", e);
        }
    }

    /** Stops the server, the publisher and a broker this class started. */
    public static synchronized void stop() {
        if (publisher != null) publisher.stop();
        publisher = null;
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        }
        server = null;
        if (mosquitto != null) mosquitto.destroy();
        mosquitto = null;
    }

    /** The bound port, or -1 when stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Starts Debian's mosquitto on 127.0.0.1:1883 (used with the --mosquitto flag). */
    public static synchronized void startMosquitto() throws Exception {
        if (mosquitto != null) return;
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        java.nio.file.Files.write(conf.toPath(),
                "listener 1883 127.0.0.1\nallow_anonymous true\n".getBytes(StandardCharsets.UTF_8));
        // Its output goes nowhere and it ends with this JVM: a broker left holding the test run's output would keep
        // the build waiting for it.
        Process broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroyForcibly));
        mosquitto = broker;
        Thread.sleep(300);
    }

    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        for (String a : args) {
            if (a.equals("--mosquitto")) startMosquitto();
            else port = Integer.parseInt(a);
        }
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static void serve(HttpExchange ex) {
        int status = 200;
        String out;
        String contentType = "application/json; charset=utf-8";
        byte[] raw = null;
        try {
            Req req = new Req(ex);
            Route route = null;
            Map<String, String> params = null;
            // Try the whole path, then its tails, so the API's own base path does not matter.
            for (int from = 0; from < req.path.size() && route == null; from++) {
                List<String> tail = req.path.subList(from, req.path.size());
                for (Route r : routes) {
                    params = r.match(ex.getRequestMethod(), tail);
                    if (params != null) {
                        route = r;
                        break;
                    }
                }
            }
            Object result;
            if (route == null && ex.getRequestMethod().equals("GET") && req.path.size() > 0
                    && req.path.get(req.path.size() - 1).toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)$")) {
                // The seed data's pictures (and any other image address): a plain placeholder.
                result = placeholder(String.join("/", req.path));
            } else {
                if (route == null) throw new Fail(404, "No such path: " + ex.getRequestMethod() + " " + ex.getRequestURI());
                req.params.putAll(params);
                synchronized (store) {
                    result = route.handler.handle(req);
                }
            }
            if (result instanceof byte[]) {
                raw = (byte[]) result;
                contentType = "image/png";
                out = null;
            } else {
                out = result instanceof JsonElement ? GSON.toJson((JsonElement) result)
                        : result == null ? "null" : GSON.toJson(result);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = error(String.valueOf(e));
            e.printStackTrace();
        }
        try {
            byte[] bytes = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    /** A 96x96 PNG of one solid colour taken from the name, so different pictures tell apart. */
    static byte[] placeholder(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The error body: "msg" for ErrorResponse, "code" for the portal's OroErrorResponse, "message" for core. */
    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", message);
        o.addProperty("message", message);
        o.addProperty("code", message);
        return GSON.toJson(o);
    }

    /** One request: path segments after the host, query, headers, body and path parameters. */
    static final class Req {
        final List<String> path = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final byte[] bytes;
        private JsonElement body;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            String p = ex.getRequestURI().getRawPath();
            boolean first = true;
            for (String s : p.split("/")) {
                if (s.isEmpty()) continue;
                String d = URLDecoder.decode(s, "UTF-8");
                // The first segment is the app's given host name when the host setting rewrote the URL.
                if (first && (d.contains(".") || d.contains(":"))) {
                    first = false;
                    continue;
                }
                first = false;
                path.add(d);
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                in.transferTo(bo);
                bytes = bo.toByteArray();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body, or an empty object when there is none or it is not JSON. */
        JsonObject body() {
            if (body == null) {
                try {
                    body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    body = JsonNull.INSTANCE;
                }
                if (!body.isJsonObject()) body = new JsonObject();
            }
            return body.getAsJsonObject();
        }

        /** The first non-empty value under any of the names, from path, query or body. */
        String s(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v == null) v = query.get(n);
                if (v == null && bytes.length > 0 && body().has(n) && !body().get(n).isJsonNull()) {
                    JsonElement e = body().get(n);
                    v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        int i(int def, String... names) {
            String v = s(names);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A required value; a 400 names the first name when it is missing. */
        String need(String... names) {
            String v = s(names);
            if (v == null) throw new Fail(400, "Missing " + names[0]);
            return v;
        }

        /** The bearer token, without the "BEARER " scheme. */
        String token() {
            String a = header("Authorization");
            if (a == null) return null;
            a = a.trim();
            int sp = a.indexOf(' ');
            return sp > 0 ? a.substring(sp + 1).trim() : a;
        }

        /** The logged-in member; 401 when the token is missing or unknown. */
        JsonObject member() {
            JsonObject m = store.memberByToken(token());
            if (m == null) throw new Fail(401, "Please log in again");
            return m;
        }

        /** The logged-in member or null. */
        JsonObject memberOrNull() {
            return store.memberByToken(token());
        }
    }
}
