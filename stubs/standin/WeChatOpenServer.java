// Stand-in for WeChat's open platform, the part that the WeChat SDK's QR-code login (diffdev
// OAuth) calls over HTTPS: open.weixin.qq.com/connect/sdk/qrconnect answers a request signed by the
// app's server (see LoginMoreEndpoints) with a QR code; long.open.weixin.qq.com/connect/l/qrconnect
// is polled until the WeChat user confirms that code (confirm, called by whoever plays the user),
// then gives the login code that the app's server (ApiServer, /login/wx) takes once.
// The SDK names WeChat's hosts itself, so this server is reached through the JVM's proxy setting:
// proxySelector() sends those hosts to an HTTPS proxy on this machine, which tunnels to this
// server; its certificate for those hosts is made here (keytool) and only a client given trust()
// accepts it.
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class WeChatOpenServer {
    /** The app's WeChat app id, registered here; the app's settings (wechatAppId) name it. */
    public static final String APP_ID = "wxstandin0000001";
    private static final String[] HOSTS = {"open.weixin.qq.com", "long.open.weixin.qq.com"};
    private static KeyStore keys;

    private final ApiServer api;
    /** QR codes not yet used: uuid -> the login code once the user confirmed it, else "". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpsServer https;
    private ServerSocket proxy;

    public WeChatOpenServer(ApiServer api) {
        this.api = api;
    }

    /** The SDK ticket that WeChat gave the app's server, one per server. */
    static String sdkTicket(ApiServer server) {
        return (String) server.state.computeIfAbsent("wxSdkTicket", k -> UUID.randomUUID().toString());
    }

    /** The WeChat user with this openId scanned the QR code [uuid] and confirmed the login. */
    public void confirm(String uuid, String openId) {
        if (codes.replace(uuid, LoginPayEndpoints.issueWxCode(api, openId)) == null) {
            throw new IllegalArgumentException("no QR code " + uuid);
        }
    }

    public void start() throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys(), "standin".toCharArray());
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/connect/sdk/qrconnect", this::qrCode);
        https.createContext("/connect/l/qrconnect", this::poll);
        https.start();
        proxy = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        if (proxy != null) proxy.close();
        if (https != null) https.stop(0);
    }

    /** Sends WeChat's hosts through this server's proxy, every other host directly. */
    public ProxySelector proxySelector() {
        return new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean weChat = uri.getHost() != null && (uri.getHost().equals(HOSTS[0]) || uri.getHost().equals(HOSTS[1]));
                return Collections.singletonList(weChat
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", proxy.getLocalPort()))
                        : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        };
    }

    /** A client socket factory that trusts this server's certificate. */
    public SSLSocketFactory trust() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        return tls.getSocketFactory();
    }

    /** A key and self-signed certificate for WeChat's hosts, made once by the JDK's keytool. */
    private static synchronized KeyStore keys() throws Exception {
        if (keys != null) return keys;
        File file = File.createTempFile("wechat-standin", ".p12");
        file.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "wechat", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOSTS[0],
                "-ext", "SAN=dns:" + HOSTS[0] + ",dns:" + HOSTS[1], "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) throw new IOException(new String(keytool.getInputStream().readAllBytes()));
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, "standin".toCharArray());
        }
        file.delete();
        return keys = store;
    }

    /** A QR code for a request that the app's server signed; the code stands for this login (uuid). */
    private void qrCode(HttpExchange exchange) throws IOException {
        Map<String, String> query = ApiServer.parse(exchange.getRequestURI().getRawQuery());
        JSONObject reply = new JSONObject();
        try {
            String expected = LoginMoreEndpoints.qrSignature(APP_ID, query.get("noncestr"), sdkTicket(api), query.get("timestamp"));
            if (!APP_ID.equals(query.get("appid"))) {
                reply.put("errcode", 40013).put("errmsg", "invalid appid");
            } else if (!expected.equals(query.get("signature"))) {
                reply.put("errcode", 40001).put("errmsg", "invalid signature");
            } else {
                String uuid = UUID.randomUUID().toString().replace("-", "");
                BitMatrix matrix = new QRCodeWriter().encode("https://open.weixin.qq.com/connect/confirm?uuid=" + uuid,
                        BarcodeFormat.QR_CODE, 200, 200);
                BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 200; x++) {
                    for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                codes.put(uuid, "");
                reply.put("errcode", 0).put("uuid", uuid).put("appname", "KnowRhythm")
                        .put("qrcode", new JSONObject().put("qrcodebase64", Base64.getEncoder().encodeToString(png.toByteArray())));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(exchange, reply.toString());
    }

    /**
     * The long poll: waits a little for the user, then 408 (keep polling), 405 with the login code
     * once confirmed (the QR code is then used up), 402 for a code that is gone.
     */
    private void poll(HttpExchange exchange) throws IOException {
        String uuid = ApiServer.parse(exchange.getRequestURI().getRawQuery()).get("uuid");
        for (int i = 0; i < 10 && "".equals(codes.get(uuid)); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        String code = codes.get(uuid);
        String reply;
        if (code == null) reply = "{\"wx_errcode\":402,\"wx_code\":\"\"}";
        else if (code.isEmpty()) reply = "{\"wx_errcode\":408,\"wx_code\":\"\"}";
        else {
            codes.remove(uuid);
            reply = "{\"wx_errcode\":405,\"wx_code\":" + JSONObject.quote(code) + "}";
        }
        send(exchange, reply);
    }

    private static void send(HttpExchange exchange, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One proxy connection: a CONNECT to a WeChat host becomes a tunnel to this server. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket upstream = new Socket("localhost", https.getAddress().getPort())) {
                c.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Thread back = daemon(() -> copy(upstream, c));
                copy(c, upstream);
                back.join(5000);
            }
        } catch (Exception e) {
            // the client or this server went away
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    private static Thread daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
