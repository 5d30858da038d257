// Stand-in server (see ApiServer): the signature that WeChat's QR-code login needs, and replies
// signed with this server's own key.
// The QR login signature is the one WeChat documents for it: sha1 of
// "appid=..&noncestr=..&sdk_ticket=..&timestamp=..", over the SDK ticket that WeChat's open
// platform (here WeChatOpenServer) holds for the app.
// This server has its own RSA key, not the one whose public half the app carries, so a reply that
// it signs never verifies in the app; signWithOwnKey makes an endpoint answer so.
package standin;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

public final class LoginMoreEndpoints {
    private LoginMoreEndpoints() {
    }

    /** WeChat's QR login signature: lower-case hex sha1 of the documented string. */
    static String qrSignature(String appId, String nonceStr, String ticket, String timestamp) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(("appid=" + appId + "&noncestr=" + nonceStr
                + "&sdk_ticket=" + ticket + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * From now on the endpoint answers in the app's signed shape, signed with this server's own
     * key: data is its reply (Base64 of the JSON; this server can't encrypt for the app either),
     * sign a SHA256withRSA signature of data.
     */
    public static void signWithOwnKey(ApiServer server, String method, String path) {
        ApiServer.Endpoint plain = server.endpoints.get(method + " " + path);
        KeyPair key = (KeyPair) server.state.computeIfAbsent("ownKey", k -> {
            try {
                return KeyPairGenerator.getInstance("RSA").generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.on(method, path, request -> {
            Object reply = plain.handle(request);
            String data = Base64.getEncoder().encodeToString(String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.getPrivate());
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return new ApiServer.Signed(data, Base64.getEncoder().encodeToString(signature.sign()));
        });
    }

    static void register(ApiServer server) {
        // A fresh nonce and time for each QR login, signed for the app's WeChat app id.
        server.on("GET", "/login/wx/qrcode/signature", request -> {
            String nonceStr = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return new JSONObject().put("nonceStr", nonceStr).put("timestamp", timestamp).put("signature",
                    qrSignature(WeChatOpenServer.APP_ID, nonceStr, WeChatOpenServer.sdkTicket(server), timestamp));
        });
    }
}
