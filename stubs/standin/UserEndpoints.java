// Stand-in server (see ApiServer): users, their tokens and the signed-in user's info.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UserEndpoints {
    private UserEndpoints() {
    }

    /** token -> user JSON (the app's UserEntity fields). */
    @SuppressWarnings("unchecked")
    public static Map<String, JSONObject> users(ApiServer server) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("users", k -> new ConcurrentHashMap<String, JSONObject>());
    }

    /** Signs in the user with this mobile number (made on first sign-in); returns {user, token}. */
    public static JSONObject signIn(ApiServer server, String mobile) throws JSONException {
        JSONObject user = null;
        for (JSONObject known : users(server).values()) {
            if (known.getString("mobile").equals(mobile)) user = known;
        }
        if (user == null) {
            user = new JSONObject()
                    .put("userId", String.valueOf(100000 + users(server).size() + 1))
                    .put("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)))
                    .put("mobile", mobile)
                    // the instrument level, a number (0: not set); the app's user entities read it as a number or its text
                    .put("level", 0);
        }
        String token = UUID.randomUUID().toString();
        users(server).put(token, user);
        return new JSONObject().put("user", user).put("token", token);
    }

    /** The user whose token the request carries; 401 when there is none or it is unknown. */
    static JSONObject userFor(ApiServer server, ApiServer.Request request) throws ApiServer.ApiError {
        JSONObject user = request.token.isEmpty() ? null : users(server).get(request.token);
        if (user == null) throw new ApiServer.ApiError(401, 401, "not signed in");
        return user;
    }

    static void register(ApiServer server) {
        server.on("GET", "/user/info", request -> userFor(server, request));
        // A user's score and publish counts, by userId; 404 for an unknown user.
        server.on("GET", "/user/stats", request -> {
            String userId = request.required("userId");
            for (JSONObject user : users(server).values()) {
                if (user.getString("userId").equals(userId)) {
                    return new JSONObject().put("scoreCount", user.optInt("scoreCount"))
                            .put("publishCount", user.optInt("publishCount"));
                }
            }
            throw new ApiServer.ApiError(404, 404, "no user " + userId);
        });
    }
}
