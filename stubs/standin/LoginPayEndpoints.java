// Stand-in server (see ApiServer): WeChat login (a code that WeChat issued, exchanged once for its
// user) and orders, of goods at their price or by number, paid through WeChat or Alipay. An order is paid only when the payment
// provider's notice marks it (markPaid, called by whoever plays the provider); nothing here marks
// one paid by itself.
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginPayEndpoints {
    private LoginPayEndpoints() {
    }

    /** WeChat login codes not yet used: code -> the WeChat user's openId. */
    @SuppressWarnings("unchecked")
    static Map<String, String> wxCodes(ApiServer server) {
        return (Map<String, String>) server.state.computeIfAbsent("wxCodes", k -> new ConcurrentHashMap<String, String>());
    }

    /** orderNo -> {orderNo, payChannel, paid}. */
    @SuppressWarnings("unchecked")
    public static Map<String, JSONObject> orders(ApiServer server) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("orders", k -> new ConcurrentHashMap<String, JSONObject>());
    }

    /** goodsId -> {goodsId, goodsName, price (yuan)}: what can be bought. */
    @SuppressWarnings("unchecked")
    public static Map<String, JSONObject> goods(ApiServer server) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("goods", k -> new ConcurrentHashMap<String, JSONObject>());
    }

    /** WeChat's part of a login: the user with this openId authorised the app; returns the code. */
    public static String issueWxCode(ApiServer server, String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes(server).put(code, openId);
        return code;
    }

    /** The payment provider's notice that the order was paid. */
    public static void markPaid(ApiServer server, String orderNo) throws Exception {
        JSONObject order = orders(server).get(orderNo);
        if (order == null) throw new ApiServer.ApiError(404, 404, "no order " + orderNo);
        order.put("paid", true);
    }

    static void register(ApiServer server) {
        // The code is good once; the WeChat user is signed in (made on first login) and gets a token.
        server.on("POST", "/login/wx", request -> {
            String openId = wxCodes(server).remove(request.required("code"));
            if (openId == null) throw new ApiServer.ApiError(400, 40029, "invalid code");
            JSONObject user = null;
            for (JSONObject known : UserEndpoints.users(server).values()) {
                if (openId.equals(known.optString("wxOpenId"))) user = known;
            }
            if (user == null) {
                String userId = String.valueOf(100000 + UserEndpoints.users(server).size() + 1);
                user = new JSONObject().put("userId", userId).put("name", "微信用户" + userId)
                        .put("mobile", "").put("wxOpenId", openId).put("wxBind", true).put("level", 0);
            }
            String token = UUID.randomUUID().toString();
            UserEndpoints.users(server).put(token, user);
            return new JSONObject().put("user", user).put("token", token);
        });
        // An order of goods (goodsId, no orderNo): a new unpaid order at the goods' price.
        // Payment parameters for an order, by channel; the order starts unpaid and its status
        // can be polled from then on.
        server.on("POST", "/goods/order", request -> {
            if (request.param("orderNo") == null) {
                JSONObject item = goods(server).get(request.required("goodsId"));
                if (item == null) throw new ApiServer.ApiError(404, 404, "no goods " + request.param("goodsId"));
                String orderNo = "G" + UUID.randomUUID().toString().replace("-", "");
                JSONObject order = new JSONObject().put("orderNo", orderNo).put("goodsId", item.getString("goodsId"))
                        .put("goodsName", item.optString("goodsName")).put("price", item.getDouble("price")).put("paid", false);
                orders(server).put(orderNo, order);
                return order;
            }
            String orderNo = request.required("orderNo");
            String channel = request.required("payChannel");
            JSONObject order = orders(server).computeIfAbsent(orderNo, k -> new JSONObject());
            order.put("orderNo", orderNo).put("payChannel", channel).put("paid", order.optBoolean("paid"));
            server.on("GET", "/goods/order/" + orderNo + "/status", status ->
                    new JSONObject().put("success", orders(server).get(orderNo).getBoolean("paid")));
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            if (channel.startsWith("alipay")) {
                return new JSONObject().put("credential", "out_trade_no=" + orderNo).put("codeUrl", "");
            }
            return new JSONObject().put("appId", "").put("mchId", "").put("prepayId", prepayId)
                    .put("nonceStr", UUID.randomUUID().toString().replace("-", ""))
                    .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("package", "Sign=WXPay").put("tradeType", channel.equals("wxpay_native") ? "NATIVE" : "APP")
                    .put("codeUrl", channel.equals("wxpay_native") ? "weixin://wxpay/bizpayurl?pr=" + prepayId : "")
                    .put("sign", "").put("price", order.optDouble("price", 0.0));
        });
    }
}
