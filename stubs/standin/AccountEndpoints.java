// Stand-in server (see ApiServer): the signed-in user's own account: delete it, edit the profile.
package standin;

import org.json.JSONObject;

public final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ApiServer server) {
        // The account goes with every token that signed it in.
        server.on("POST", "/user/delete", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            UserEndpoints.users(server).values().removeIf(user -> user.optString("userId").equals(userId));
            return null;
        });
        // The profile page's edits: a name is required; motto, gender (0 unset, 1 male, 2 female), avatar.
        server.on("POST", "/user/info/update", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            String name = request.required("name").trim();
            if (name.isEmpty()) throw new ApiServer.ApiError(400, 400, "empty name");
            String gender = request.param("gender");
            if (gender != null && !gender.matches("[012]")) throw new ApiServer.ApiError(400, 400, "bad gender " + gender);
            user.put("name", name);
            if (request.param("motto") != null) user.put("motto", request.param("motto"));
            if (gender != null) user.put("gender", Integer.parseInt(gender));
            if (request.param("avatar") != null) user.put("avatar", request.param("avatar"));
            return user;
        });
    }
}
