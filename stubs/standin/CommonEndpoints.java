// Stand-in server (see ApiServer): the base host's client, popup, config and market endpoints.
package standin;

import org.json.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CommonEndpoints {
    private CommonEndpoints() {
    }

    /** The popups waiting to be shown, oldest first; a test or the start command adds them. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> popups(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("popups", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    @SuppressWarnings("unchecked")
    public static List<JSONObject> popupReports(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("popupReports", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** The channels whose app version is in store review ("advanced"); a test or the start command adds them. */
    @SuppressWarnings("unchecked")
    public static Set<String> advancedChannels(ApiServer server) {
        return (Set<String>) server.state.computeIfAbsent("advancedChannels", k -> new CopyOnWriteArraySet<String>());
    }

    static void register(ApiServer server) {
        // Whether this channel's version is in store review. The app asks for it encrypted and
        // signed, which this server can't do (no key), so the app refuses the plain reply.
        server.on("GET", "/app/version/advanced", request ->
                new JSONObject().put("advanced", advancedChannels(server).contains(request.required("channel"))));
        // The Xiaomi market deeplink is signed with the app's Xiaomi key, which this server has not.
        server.on("POST", "/base/market/sign/deeplink/xiaomi", request -> {
            for (String name : new String[]{"appClientId", "detailStyle", "targetPackageName", "senderPackageName"}) {
                request.required(name);
            }
            throw new ApiServer.ApiError(500, 500, "no Xiaomi signing key");
        });
        // The app's client record (device, package, version) for the signed-in user.
        server.on("POST", "/base/client", request -> {
            UserEndpoints.userFor(server, request);
            server.state.put("client:" + request.token, new JSONObject()
                    .put("deviceId", request.required("deviceId"))
                    .put("clientId", request.required("clientId"))
                    .put("appPackage", request.required("appPackage")));
            return null;
        });
        // The next popup that this user has not been shown yet; an empty id means none.
        server.on("GET", "/base/popups", request -> {
            for (JSONObject popup : popups(server)) {
                boolean shown = false;
                for (JSONObject report : popupReports(server)) {
                    shown |= report.getString("id").equals(popup.getString("id"))
                            && report.getString("token").equals(request.token);
                }
                if (!shown) return popup;
            }
            return new JSONObject().put("id", "");
        });
        // action 0 shown, 1 right button, 2 left button.
        server.on("POST", "/base/popups/report", request -> {
            String id = request.required("id");
            int action = Integer.parseInt(request.required("action"));
            if (action < 0 || action > 2) throw new ApiServer.ApiError(400, 400, "bad action " + action);
            boolean known = false;
            for (JSONObject popup : popups(server)) known |= popup.getString("id").equals(id);
            if (!known) throw new ApiServer.ApiError(404, 404, "no popup " + id);
            popupReports(server).add(new JSONObject().put("id", id).put("action", action).put("token", request.token));
            return null;
        });
        // The app's configuration: the shortest practice that counts, in milliseconds.
        server.on("GET", "/config/get", request -> server.state.computeIfAbsent("config", k -> new JSONObject(
                java.util.Collections.singletonMap("practiceConfig",
                        java.util.Collections.singletonMap("practiceDefinedMinCost", 3 * 60 * 1000)))));
    }
}
