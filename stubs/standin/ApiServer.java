// Stand-in for the app's HTTP API servers (the API host and the base host), which can't be had.
// A small working server on the JDK's built-in HTTP server: state in memory, only the endpoints
// that the app's jobs call, each in an Endpoints class of its area. A reply is
// {"data": ...}; an error is {"error": {"code": n, "message": "..."}} with its HTTP status, the two
// shapes the app's network layers read.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One endpoint: returns the reply's data (a JSONObject, JSONArray, String, number or null), or a PNG's bytes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A reply in the signed shape that the app's encrypted requests read: {"data": data, "sign": sign}. */
    public static final class Signed {
        final String data;
        final String sign;

        public Signed(String data, String sign) {
            this.data = data;
            this.sign = sign;
        }
    }

    /** An error reply: its HTTP status, code and message. */
    public static class ApiError extends Exception {
        public final int status;
        public final int code;

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        public final String token;

        Request(String method, String path, Map<String, String> query, String body, String contentType,
                String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(body) : new LinkedHashMap<>();
            this.token = token;
        }

        /** A parameter from the query, the form or a JSON body, in that order; null when absent. */
        public String param(String name) throws JSONException {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (body.startsWith("{")) {
                JSONObject json = new JSONObject(body);
                if (json.has(name) && !json.isNull(name)) return String.valueOf(json.get(name));
            }
            return null;
        }

        public String required(String name) throws ApiError, JSONException {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, 400, "missing " + name);
            return value;
        }
    }

    /** What the server holds, shared by every area's endpoints. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private HttpServer server;

    public ApiServer() {
        UserEndpoints.register(this);
        CommonEndpoints.register(this);
        MineEndpoints.register(this);
        LibraryEndpoints.register(this);
        CommunityEndpoints.register(this);
        ScoreEndpoints.register(this);
        AccountEndpoints.register(this);
        PushEndpoints.register(this);
        UploadEndpoints.register(this);
        BackgroundEndpoints.register(this);
        PdfEndpoints.register(this);
        LoginPayEndpoints.register(this);
        MediaEndpoints.register(this);
        SettingsEndpoints.register(this);
        EntranceEndpoints.register(this);
        LoginMoreEndpoints.register(this);
        UploadMediaEndpoints.register(this);
    }

    /** Adds an endpoint for a method ("GET", "POST") and path (ending in "/*" for any last segment). */
    public void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    /** Starts on the given port (0: a free one) of this machine's loopback; returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Request request = new Request(method, path, parse(exchange.getRequestURI().getRawQuery()), body,
                exchange.getRequestHeaders().getFirst("Content-Type"), token(exchange));
        int status = 200;
        String reply;
        Endpoint endpoint = endpoints.get(method + " " + path);
        // A path that ends in an id ("/musicscore/{id}") goes to the endpoint added as ".../*".
        if (endpoint == null) endpoint = endpoints.get(method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
        try {
            if (endpoint == null) throw new ApiError(404, 404, "no endpoint " + method + " " + path);
            Object data = endpoint.handle(request);
            if (data instanceof byte[]) { // a picture, as it is
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) data);
                }
                return;
            }
            reply = data instanceof Signed
                    ? new JSONObject().put("data", ((Signed) data).data).put("sign", ((Signed) data).sign).toString()
                    : new JSONObject().put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (Exception e) {
            ApiError error = e instanceof ApiError ? (ApiError) e : new ApiError(400, 400, String.valueOf(e.getMessage()));
            status = error.status;
            reply = "{\"error\":{\"code\":" + error.code + ",\"message\":" + JSONObject.quote(error.getMessage()) + "}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The app's clients send the signed-in user's token in the qz-token header. */
    private static String token(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("qz-token");
        return token == null ? "" : token;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
