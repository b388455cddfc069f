// A local stand-in for the app's API server (HTTP plumbing, routes, multipart, files), for runs and tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every endpoint of app.network.ApiService on 127.0.0.1 from in-memory state (see {@link Store}),
 * seeded from stubs/server/seed.json (or the system property stubserver.seed) and the files beside it.
 */
public final class ApiStubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Path filesDir;
    private final List<Route> routes = new ArrayList<>();

    private ApiStubServer(HttpServer server, ExecutorService executor, Path seedFile) throws IOException {
        this.server = server;
        this.executor = executor;
        this.filesDir = seedFile.toAbsolutePath().getParent().resolve("files");
        this.store = new Store(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject(),
                baseUrl());
        addRoutes();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiStubServer start(int port) {
        String seedProp = System.getProperty("stubserver.seed");
        Path seed = Paths.get(seedProp != null && !seedProp.isEmpty() ? seedProp : "stubs/server/seed.json");
        if (!Files.isRegularFile(seed)) {
            throw new IllegalStateException("seed file not found: " + seed.toAbsolutePath()
                    + " (run from the project root or set -Dstubserver.seed)");
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            http.setExecutor(pool);
            ApiStubServer stub = new ApiStubServer(http, pool, seed);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStubServer stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.baseUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        Store s = store;
        get("/v1/unsplash_categories/", r -> s.unsplashCategories());
        get("/v1/unsplash_images/", s::unsplashImages);
        get("/v1/posts/following/", s::followingPosts);
        get("/v1/posts/default_calli", s::defaultPosts);
        get("/v1/posts/", s::userPosts);
        post("/v1/posts/", s::createPost);
        get("/v1/posts/{id}/likes/", s::postLikes);
        put("/v1/posts/{id}/report/", s::markPostReported);
        get("/v1/posts/{id}/", s::getPost);
        delete("/v1/posts/{id}/", s::deletePost);
        get("/v1/categories/", r -> s.postCategories());
        post("/v1/likes/", s::toggleLike);
        get("/v1/comments/", s::comments);
        post("/v1/comments/", s::postComment);
        delete("/v1/comments/{id}/", s::deleteComment);
        get("/v1/bible_messages/", s::bibleMessages);
        get("/v1/bible_verse/", s::bibleMaxVerse);
        get("/v1/config/", s::config);
        post("/v1/users/", s::createUser);
        get("/v1/users/{id}/extra_info/", s::extraInfo);
        get("/v1/users/{id}/followers/", s::followers);
        get("/v1/users/{id}/followings/", s::followings);
        put("/v1/users/{id}/christian_on/", s::christianOn);
        put("/v1/users/{id}/push_on/", s::pushOn);
        post("/v1/users/{id}/billings/", s::createBilling);
        get("/v1/users/{id}/subscriptions/", s::subscriptions);
        get("/v1/users/{id}/", s::getUser);
        put("/v1/users/{id}/", s::updateUser);
        post("/v1/follow/", s::follow);
        post("/v1/unfollow/", s::unfollow);
        get("/v1/saying_categories/", r -> s.sayingCategories());
        get("/v1/sayings/", s::sayings);
        post("/v1/report/", s::report);
        get("/v1/notifications/", s::notifications);
        get("/v1/font_types/", s::fontTypes);
    }

    private void get(String p, Function<Req, Object> h) { routes.add(new Route("GET", p, h)); }
    private void post(String p, Function<Req, Object> h) { routes.add(new Route("POST", p, h)); }
    private void put(String p, Function<Req, Object> h) { routes.add(new Route("PUT", p, h)); }
    private void delete(String p, Function<Req, Object> h) { routes.add(new Route("DELETE", p, h)); }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Function<Req, Object> handler;

        Route(String method, String path, Function<Req, Object> handler) {
            this.method = method;
            // The trailing slash is optional; {id} matches one path segment.
            String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            this.pattern = Pattern.compile(Pattern.quote(trimmed).replace("{id}", "\\E([^/]+)\\Q") + "/?");
            this.handler = handler;
        }
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/uploads/"))) {
                serveFile(ex, path);
                return;
            }
            Reply reply;
            try {
                reply = dispatch(ex, method, path, body);
            } catch (ApiError e) {
                reply = new Reply(e.status, Map.of("message", e.getMessage()));
            } catch (RuntimeException e) {
                reply = new Reply(500, Map.of("message", "internal error: " + e));
            }
            sendJson(ex, reply.status, reply.json);
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex, String method, String path, byte[] body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) {
                params.add(decode(m.group(i)));
            }
            Req req = new Req(method, params, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("user-key"), ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object out;
            synchronized (store) {
                out = route.handler.apply(req);
            }
            return out instanceof Reply ? (Reply) out : new Reply(200, out);
        }
        if (pathKnown) {
            throw new ApiError(405, "method " + method + " not allowed on " + path);
        }
        throw new ApiError(404, "no such endpoint: " + method + " " + path);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        if (path.startsWith("/uploads/")) {
            Store.Upload up;
            synchronized (store) {
                up = store.upload(decode(path.substring("/uploads/".length())));
            }
            data = up == null ? null : up.data;
            type = up == null ? null : up.contentType;
        } else {
            String name = decode(path.substring("/files/".length()));
            Path file = name.matches("[A-Za-z0-9._-]+") && !name.startsWith(".") ? filesDir.resolve(name) : null;
            data = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".ttf") ? "font/ttf"
                    : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        }
        if (data == null) {
            sendJson(ex, 404, Map.of("message", "no such file: " + path));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object json) throws IOException {
        byte[] data = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "bad escape in " + s);
        }
    }

    // ---------------------------------------------------------------- small types

    /** An error reply: status and the text of {"message": ...}. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with a status other than 200. */
    static final class Reply {
        final int status;
        final Object json;

        Reply(int status, Object json) {
            this.status = status;
            this.json = json;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        /**
         * The part's text. Retrofit sends @Part String/int values through the Gson converter as JSON
         * (a string arrives quoted), and RequestBody parts as they are; both are read here.
         */
        String text() {
            String raw = new String(data, StandardCharsets.UTF_8);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json")) {
                try {
                    JsonElement e = JsonParser.parseString(raw);
                    if (e.isJsonNull()) {
                        return null;
                    }
                    if (e.isJsonPrimitive()) {
                        return e.getAsString();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: keep the raw text
                }
            }
            return raw;
        }
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final List<String> pathParams;
        final Map<String, List<String>> query;
        final String userKey;
        final String contentType;
        final byte[] body;

        Req(String method, List<String> pathParams, Map<String, List<String>> query, String userKey,
                String contentType, byte[] body) {
            this.method = method;
            this.pathParams = pathParams;
            this.query = query;
            this.userKey = userKey;
            this.contentType = contentType;
            this.body = body;
        }

        String id() {
            return pathParams.get(0);
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String piece : v.split(",")) {
                    if (!piece.isBlank()) {
                        out.add(piece.trim());
                    }
                }
            }
            return out;
        }

        Integer intParam(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " must be an integer: " + v);
            }
        }

        JsonObject json() {
            if (body.length == 0) {
                throw new ApiError(400, "a JSON body is required");
            }
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) {
                    throw new ApiError(400, "the body must be a JSON object");
                }
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new ApiError(400, "malformed JSON body");
            }
        }

        /** Parses a multipart/form-data body into its parts. */
        List<Part> parts() {
            String ct = contentType == null ? "" : contentType;
            if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                throw new ApiError(400, "a multipart/form-data body is required");
            }
            String boundary = null;
            for (String piece : ct.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = p.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null || boundary.isEmpty()) {
                throw new ApiError(400, "multipart body without a boundary");
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            if (pos < 0) {
                throw new ApiError(400, "malformed multipart body");
            }
            while (true) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start = skipCrlf(start);
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    throw new ApiError(400, "malformed multipart body");
                }
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                    end -= 2;
                }
                parts.add(parsePart(start, end));
                pos = next;
            }
            return parts;
        }

        private int skipCrlf(int i) {
            return i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n' ? i + 2 : i;
        }

        private Part parsePart(int start, int end) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                throw new ApiError(400, "multipart part without headers");
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String filename = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            int dataStart = headerEnd + 4;
            byte[] data = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            return new Part(name, filename, type, data);
        }

        private static String headerParam(String line, String key) {
            Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
            if (m.find()) {
                return m.group(1);
            }
            m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=([^;\\s]*)").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
