// Stand-in server (see ApiServer): the push tokens of the signed-in users, one per user and push
// channel (pushTokenType).
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores one push-token record per user id and pushTokenType in shared state, so a later post
 * replaces the earlier one.
 */
public final class PushEndpoints {
    private PushEndpoints() {
    }

    /** userId -> (pushTokenType -> {pushToken, pushTokenType, pushenable}). */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<Integer, JSONObject>> tokens(ApiServer server) {
        return (Map<String, Map<Integer, JSONObject>>) server.state.computeIfAbsent("pushTokens", k -> new ConcurrentHashMap<String, Map<Integer, JSONObject>>());
    }

    static void register(ApiServer server) {
        server.on("POST", "/base/pushtoken", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            int type = Integer.parseInt(request.required("pushTokenType"));
            tokens(server).computeIfAbsent(user.getString("userId"), k -> new ConcurrentHashMap<>()).put(type, new JSONObject()
                    .put("pushToken", request.required("pushToken"))
                    .put("pushTokenType", type)
                    .put("pushenable", Boolean.parseBoolean(request.param("pushenable"))));
            return null;
        });
    }
}
