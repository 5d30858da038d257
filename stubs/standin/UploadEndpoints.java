// Stand-in server (see ApiServer): the upload signer (/oss/sign/once), the object storage it signs
// for, and the user's own scores and recordings (/musicscore/add, /musicscore/upload,
// /smartscore/upload, /soundrecording/upload, /musicscore/list, /musicinstrument/list).
// Signing is this stand-in's own scheme, which the app only forwards: the policy is Base64 of
// {key, expire, userId}, the signature an HMAC-SHA256 of it with a secret that only this server holds.
// The storage is a second small server (on a free port of the loopback, one per JVM): it checks the
// signed form, keeps the bytes and serves them back, with byte ranges for a resumed download.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UploadEndpoints {
    private UploadEndpoints() {
    }

    private static final byte[] SECRET = new SecureRandom().generateSeed(32);
    private static final long SIGN_TTL_MS = 10 * 60 * 1000;
    /** Stored objects by key: {bytes, mimeType, fileName, uuid}. */
    public static final Map<String, Map<String, Object>> OBJECTS = new ConcurrentHashMap<>();
    private static HttpServer storage;

    /** The storage's base URL ("http://localhost:port/oss"), started on first use. */
    public static synchronized String storageHost() throws IOException {
        if (storage == null) {
            storage = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            storage.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-storage");
                t.setDaemon(true);
                return t;
            }));
            storage.createContext("/oss", UploadEndpoints::serveStorage);
            storage.start();
        }
        return "http://localhost:" + storage.getAddress().getPort() + "/oss";
    }

    /** The signed-in user's scores: {id, fileName, name, musicScoreUrl, smartScore, ..., token}. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> scores(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("scores", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Every recording reported: {musicScoreId, soundRecordingUrl, duration, token}. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> recordings(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("recordings", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Instruments a user added, by token. */
    @SuppressWarnings("unchecked")
    static Map<String, List<String>> addedInstruments(ApiServer server) {
        return (Map<String, List<String>>) server.state.computeIfAbsent("instruments", k -> new ConcurrentHashMap<String, List<String>>());
    }

    static final List<String> INSTRUMENTS = Arrays.asList("钢琴", "吉他", "小提琴", "古筝");

    private static JSONObject score(ApiServer server, ApiServer.Request request, String id) throws ApiServer.ApiError {
        for (JSONObject score : scores(server)) {
            if (score.optString("id").equals(id) && score.optString("token").equals(request.token)) return score;
        }
        throw new ApiServer.ApiError(404, 404, "no score " + id);
    }

    /** A stored object's URL, or an error when the URL names no object of this storage. */
    private static String stored(String url) throws Exception {
        String prefix = storageHost() + "/";
        if (url == null || !url.startsWith(prefix) || !OBJECTS.containsKey(url.substring(prefix.length()))) {
            throw new ApiServer.ApiError(400, 400, "not a stored object: " + url);
        }
        return url;
    }

    /** The score's instruments: the new form's list, or the old form's one name. */
    private static String instruments(ApiServer.Request request) throws Exception {
        String list = request.param("instrumentList");
        String names = list == null ? request.required("instrumentName") : new JSONArray(list).join(",").replace("\"", "");
        if (names.isEmpty()) throw new ApiServer.ApiError(400, 400, "no instrument");
        return names;
    }

    static void register(ApiServer server) {
        // One signature for one object: the key is the signed-in user's folder and the file's uuid.
        server.on("GET", "/oss/sign/once", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            String uuid = request.required("uuid");
            String dir = user.getString("userId") + "/" + request.required("privacy");
            String key = dir + "/" + uuid;
            long expire = System.currentTimeMillis() + SIGN_TTL_MS;
            String policy = Base64.getEncoder().encodeToString(new JSONObject().put("key", key).put("expire", expire)
                    .put("userId", user.getString("userId")).toString().getBytes(StandardCharsets.UTF_8));
            return new JSONObject().put("accessId", "standin").put("policy", policy).put("signature", sign(policy))
                    .put("callback", "").put("expire", expire).put("dir", dir).put("host", storageHost()).put("key", key);
        });
        server.on("GET", "/musicinstrument/list", request -> {
            UserEndpoints.userFor(server, request);
            JSONArray list = new JSONArray();
            for (String name : INSTRUMENTS) list.put(new JSONObject().put("name", name).put("id", name));
            for (String name : addedInstruments(server).getOrDefault(request.token, List.of())) {
                list.put(new JSONObject().put("name", name).put("id", name));
            }
            return list;
        });
        server.on("POST", "/musicinstrument/add", request -> {
            UserEndpoints.userFor(server, request);
            addedInstruments(server).computeIfAbsent(request.token, k -> new CopyOnWriteArrayList<>()).add(request.required("name"));
            return null;
        });
        // A PDF score is added by name first (its file follows through /musicscore/upload); a smart
        // score comes with the URL that /smartscore/upload gave.
        server.on("POST", "/musicscore/add", request -> {
            UserEndpoints.userFor(server, request);
            String url = request.param("musicScoreUrl");
            JSONObject score = new JSONObject().put("id", UUID.randomUUID().toString())
                    .put("fileName", request.required("fileName")).put("name", request.required("name"))
                    .put("musicScoreUrl", url == null ? "" : stored(url)).put("smartScore", url != null)
                    .put("format", request.param("format") == null ? "pdf" : request.param("format"))
                    .put("instrumentName", instruments(request))
                    .put("pageCount", request.param("pageCount")).put("coverUrl", request.param("coverUrl"))
                    .put("uploadChannel", request.param("uploadChannel"))
                    .put("cts", String.valueOf(System.currentTimeMillis())).put("token", request.token);
            scores(server).add(score);
            return new JSONObject().put("id", score.get("id")).put("fileName", score.get("fileName"));
        });
        server.on("POST", "/musicscore/upload", request -> {
            UserEndpoints.userFor(server, request);
            score(server, request, request.required("id")).put("musicScoreUrl", stored(request.required("musicScoreUrl")));
            return null;
        });
        // A smart score file (MusicXML text) posted as the form's "file" part: kept in storage.
        server.on("POST", "/smartscore/upload", request -> {
            UserEndpoints.userFor(server, request);
            Matcher part = Pattern.compile("filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n", Pattern.DOTALL).matcher(request.body);
            if (!part.find()) throw new ApiServer.ApiError(400, 400, "missing file");
            String fileName = part.group(1);
            int end = request.body.indexOf("\r\n--", part.end());
            byte[] bytes = request.body.substring(part.end(), end).getBytes(StandardCharsets.UTF_8);
            String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
            String key = "smartscore/" + UUID.randomUUID() + "." + extension;
            Map<String, Object> object = new HashMap<>();
            object.put("bytes", bytes);
            object.put("mimeType", "application/xml");
            object.put("fileName", fileName);
            OBJECTS.put(key, object);
            return new JSONObject().put("fileName", fileName).put("musicScoreUrl", storageHost() + "/" + key)
                    .put("format", extension).put("version", "1");
        });
        server.on("POST", "/soundrecording/upload", request -> {
            UserEndpoints.userFor(server, request);
            String scoreId = request.required("musicScoreId");
            // A take on a score the user added, or on a library score (the PDF page names it by its library id).
            if (LibraryEndpoints.scores(server).stream().noneMatch(s -> s.optString("id").equals(scoreId))) score(server, request, scoreId);
            recordings(server).add(new JSONObject().put("musicScoreId", request.required("musicScoreId"))
                    .put("soundRecordingUrl", stored(request.required("soundRecordingUrl")))
                    .put("duration", Integer.parseInt(request.required("duration"))).put("token", request.token));
            return null;
        });
    }

    static String sign(String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    }

    private static void serveStorage(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                store(exchange);
            } else {
                fetch(exchange);
            }
        } catch (Exception e) {
            reply(exchange, 400, "{\"code\":400,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** A signed multipart form: the policy's key, unexpired, with its signature; then the file. */
    private static void store(HttpExchange exchange) throws Exception {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> partTypes = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headerStart = at + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headerEnd);
            if (next < 0) break;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                Matcher contentType = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(headers);
                if (contentType.find()) partTypes.put(name.group(1), contentType.group(1).trim());
            }
            at = next;
        }
        String policy = text(parts, "policy");
        if (!sign(policy).equals(text(parts, "Signature"))) {
            reply(exchange, 403, "{\"code\":403,\"message\":\"bad signature\"}");
            return;
        }
        JSONObject signed = new JSONObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
        if (signed.getLong("expire") < System.currentTimeMillis() || !signed.getString("key").equals(text(parts, "key"))) {
            reply(exchange, 403, "{\"code\":403,\"message\":\"policy refused\"}");
            return;
        }
        byte[] file = parts.get("file");
        if (file == null) throw new IllegalArgumentException("missing file");
        String key = signed.getString("key");
        Map<String, Object> object = new HashMap<>();
        object.put("bytes", file);
        object.put("mimeType", partTypes.getOrDefault("file", "application/octet-stream"));
        object.put("fileName", text(parts, "x:original-filename"));
        object.put("uuid", text(parts, "x:uuid"));
        OBJECTS.put(key, object);
        String fileName = text(parts, "x:original-filename");
        JSONObject data = new JSONObject().put("key", key).put("uuid", text(parts, "x:uuid"))
                .put("url", storageHost() + "/" + key).put("size", file.length).put("encrypted", false)
                .put("mimeType", object.get("mimeType")).put("mediaType", Integer.parseInt(text(parts, "x:type")))
                .put("format", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
        reply(exchange, 200, new JSONObject().put("data", data).toString());
    }

    /** The object's bytes; a "Range: bytes=N-" header gets the rest from byte N (206). */
    private static void fetch(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/oss/".length());
        Map<String, Object> object = OBJECTS.get(key);
        if (object == null) {
            reply(exchange, 404, "{\"code\":404,\"message\":\"no object\"}");
            return;
        }
        byte[] bytes = (byte[]) object.get("bytes");
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the open-ended form "bytes=N-" is read here; any other Range value that HTTP
        // allows, such as "bytes=N-M", a suffix range or a list of ranges, gets no Content-Range
        // and the whole object, unlike a standard HTTP server, which can serve those as partial
        // content.
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", (String) object.get("mimeType"));
        exchange.sendResponseHeaders(range != null && from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        if (value == null) throw new IllegalArgumentException("missing " + name);
        return new String(value, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
