// Stand-in server (see ApiServer): the community feed's scores (detail, ids of a tag, likes,
// reports, the owner's delete and permission change).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the community feed's scores from lists in the server's shared state, with likes kept as
 * "scoreId token" strings so one set gives both a score's like count (by prefix) and the caller's
 * liked flag. Every endpoint but the id list finds its score by scoreId or fails with 404; delete
 * and permission also go through owned, which needs a signed-in user whose token matches the
 * score's ownerToken (else 403). Detail replies copy the score without ownerToken and tagId.
 */
public final class CommunityEndpoints {
    private CommunityEndpoints() {
    }

    /** Shared scores: the app's CommunityDetailEntity fields plus ownerToken and tagId; a test fills it. */
    public static List<JSONObject> scores(ApiServer server) {
        return LibraryEndpoints.list(server, "communityScores");
    }

    /** {scoreId, type, token} per report. */
    public static List<JSONObject> reports(ApiServer server) {
        return LibraryEndpoints.list(server, "communityReports");
    }

    /** "scoreId token" of every like. */
    @SuppressWarnings("unchecked")
    private static Set<String> likes(ApiServer server) {
        return (Set<String>) server.state.computeIfAbsent("communityLikes", k -> ConcurrentHashMap.newKeySet());
    }

    private static JSONObject score(ApiServer server, ApiServer.Request request) throws Exception {
        String id = request.required("scoreId");
        for (JSONObject score : scores(server)) {
            if (score.optString("scoreId").equals(id)) return score;
        }
        throw new ApiServer.ApiError(404, 404, "no score " + id);
    }

    private static JSONObject owned(ApiServer server, ApiServer.Request request) throws Exception {
        UserEndpoints.userFor(server, request);
        JSONObject score = score(server, request);
        if (!score.optString("ownerToken").equals(request.token)) throw new ApiServer.ApiError(403, 403, "not the owner");
        return score;
    }

    static void register(ApiServer server) {
        server.on("GET", "/community/score/detail", request -> {
            JSONObject score = score(server, request);
            JSONObject detail = new JSONObject(score.toString());
            detail.remove("ownerToken");
            detail.remove("tagId");
            int count = 0;
            for (String like : likes(server)) if (like.startsWith(score.getString("scoreId") + " ")) count++;
            return detail.put("scoreLikesCount", count)
                    .put("liked", likes(server).contains(score.getString("scoreId") + " " + request.token))
                    .put("currentUserUpload", !request.token.isEmpty() && score.optString("ownerToken").equals(request.token));
        });
        // One page (1-based) of the ids of a tag's shared scores.
        server.on("GET", "/community/score/ids", request -> {
            String tag = request.param("tagId") == null ? "" : request.param("tagId");
            int page = Integer.parseInt(request.required("page"));
            int size = Integer.parseInt(request.required("pageSize"));
            if (page < 1 || size < 1) throw new ApiServer.ApiError(400, 400, "bad page " + page + "/" + size);
            JSONArray ids = new JSONArray();
            int index = 0;
            for (JSONObject score : scores(server)) {
                if (!tag.isEmpty() && !tag.equals(score.optString("tagId"))) continue;
                if (index++ >= (page - 1) * size && ids.length() < size) ids.put(score.getString("scoreId"));
            }
            return ids;
        });
        server.on("POST", "/community/score/like", request -> {
            UserEndpoints.userFor(server, request);
            String key = score(server, request).getString("scoreId") + " " + request.token;
            if (Boolean.parseBoolean(request.required("like"))) likes(server).add(key);
            else likes(server).remove(key);
            return null;
        });
        server.on("POST", "/community/score/report", request -> {
            UserEndpoints.userFor(server, request);
            String type = request.required("type");
            if (!type.equals("error") && !type.equals("report")) throw new ApiServer.ApiError(400, 400, "bad type " + type);
            reports(server).add(new JSONObject().put("scoreId", score(server, request).getString("scoreId"))
                    .put("type", type).put("token", request.token));
            return null;
        });
        server.on("POST", "/community/score/delete", request -> {
            scores(server).remove(owned(server, request));
            return null;
        });
        server.on("POST", "/community/score/permission", request -> {
            int permission = Integer.parseInt(request.required("accessPermission"));
            if (permission != 0 && permission != 1) throw new ApiServer.ApiError(400, 400, "bad accessPermission " + permission);
            owned(server, request).put("accessPermission", permission);
            return null;
        });
    }
}
