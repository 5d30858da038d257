// Stand-in server (see ApiServer): binding WeChat to the signed-in user, who follows whom (the
// follower lists), the apps that the "More apps" page recommends and the WeChat customer service
// (its enterprise id, chat link and a QR code picture of the link).
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    /** Follow edges, {from, to} user ids, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> follows(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("follows", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** The recommended apps ({appName, appContent, appIcon, appVerticalBgImage, appBgMusic, appUrl, cardId, ...}), in order. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> apps(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("recommendedApps", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** The WeChat customer service: {corpId, url}. */
    public static JSONObject customerService(ApiServer server) {
        return (JSONObject) server.state.computeIfAbsent("customerService", k -> {
            try {
                return new JSONObject().put("corpId", "wwstandin0000001").put("url", "https://work.weixin.qq.com/kfid/kfcstandin");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The user with [fromUserId] follows the user with [toUserId]. */
    public static void follow(ApiServer server, String fromUserId, String toUserId) throws JSONException {
        follows(server).add(new JSONObject().put("from", fromUserId).put("to", toUserId));
    }

    private static boolean follows(ApiServer server, String from, String to) throws JSONException {
        for (JSONObject edge : follows(server)) {
            if (edge.getString("from").equals(from) && edge.getString("to").equals(to)) return true;
        }
        return false;
    }

    private static JSONObject byId(ApiServer server, String userId) throws JSONException {
        for (JSONObject user : UserEndpoints.users(server).values()) {
            if (user.getString("userId").equals(userId)) return user;
        }
        return null;
    }

    /** The users on one side of userId's follow edges, each marked as the asking user sees them. */
    private static JSONArray people(ApiServer server, ApiServer.Request request, boolean fans) throws ApiServer.ApiError, JSONException {
        String me = UserEndpoints.userFor(server, request).getString("userId");
        String userId = request.required("userId");
        if (byId(server, userId) == null) throw new ApiServer.ApiError(404, 404, "no user " + userId);
        JSONArray list = new JSONArray();
        for (JSONObject edge : follows(server)) {
            if (!edge.getString(fans ? "to" : "from").equals(userId)) continue;
            JSONObject user = byId(server, edge.getString(fans ? "from" : "to"));
            if (user == null) continue;
            String id = user.getString("userId");
            list.put(new JSONObject(user.toString()).put("followed", follows(server, me, id)).put("fans", follows(server, id, me)));
        }
        return list;
    }

    static void register(ApiServer server) {
        // The WeChat code (good once) binds its WeChat account to the signed-in user, unless another user holds it.
        server.on("POST", "/login/bind/wx", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            String openId = LoginPayEndpoints.wxCodes(server).remove(request.required("code"));
            if (openId == null) throw new ApiServer.ApiError(400, 40029, "invalid code");
            for (JSONObject known : UserEndpoints.users(server).values()) {
                if (known != user && openId.equals(known.optString("wxOpenId"))) {
                    throw new ApiServer.ApiError(400, 400, "this WeChat account is bound to another user");
                }
            }
            return user.put("wxOpenId", openId).put("wxBind", true)
                    .put("wxNickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
        });
        server.on("GET", "/user/follow/list", request -> people(server, request, false));
        server.on("GET", "/user/fans/list", request -> people(server, request, true));
        server.on("GET", "/app/recommend/list", request -> new JSONArray(apps(server)));
        server.on("GET", "/customer/service", request -> customerService(server)
                .put("qrcode", "http://localhost:" + server.port() + "/customer/service/qrcode.png"));
        server.on("GET", "/customer/service/qrcode.png", request -> {
            BitMatrix matrix = new QRCodeWriter().encode(customerService(server).getString("url"), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
    }
}
