// Stand-in server (see ApiServer): users, their tokens, a user's info and the signed-in user's instruments and level.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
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
        // The asked user (userId) or, without one, the signed-in user; 404 for an unknown user.
        server.on("GET", "/user/info", request -> {
            JSONObject me = userFor(server, request);
            String userId = request.param("userId");
            if (userId == null || userId.isEmpty()) return me;
            for (JSONObject user : users(server).values()) {
                if (user.getString("userId").equals(userId)) return user;
            }
            throw new ApiServer.ApiError(404, 404, "no user " + userId);
        });
        // The instrument picker: the user's instruments (names joined by ",") and level.
        server.on("GET", "/user/instrument/ability/info/v2", request -> {
            JSONObject user = userFor(server, request);
            String instrument = user.optString("instrument");
            return new JSONObject().put("level", user.optInt("level"))
                    .put("instrument", new JSONArray(instrument.isEmpty() ? List.of() : List.of(instrument.split(","))));
        });
        server.on("POST", "/user/instrument/ability/save/v2", request -> {
            JSONObject user = userFor(server, request);
            int level = Integer.parseInt(request.required("level"));
            if (level < 0 || level > 10) throw new ApiServer.ApiError(400, 400, "bad level " + level);
            JSONArray instruments = new JSONArray(request.required("instrumentList"));
            List<String> names = new ArrayList<>();
            for (int i = 0; i < instruments.length(); i++) names.add(instruments.getString(i));
            if (names.isEmpty()) throw new ApiServer.ApiError(400, 400, "no instrument");
            user.put("level", level).put("instrument", String.join(",", names));
            return null;
        });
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
