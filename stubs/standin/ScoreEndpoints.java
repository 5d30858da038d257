// Stand-in server (see ApiServer): the smart score page's markups (one image per score page, the
// latest upload replacing the one before).
package standin;

import org.json.JSONObject;

import java.util.List;

/**
 * Accepts a markup only if its URL names an object in UploadEndpoints storage, replacing any
 * earlier markup for that score, page and token.
 */
public final class ScoreEndpoints {
    private ScoreEndpoints() {
    }

    /** Saved markups: {scoreId, page, markdownUrl, token}. */
    public static List<JSONObject> markups(ApiServer server) {
        return LibraryEndpoints.list(server, "markups");
    }

    static void register(ApiServer server) {
        server.on("POST", "/markdown/save", request -> {
            UserEndpoints.userFor(server, request);
            String scoreId = request.required("scoreId");
            String url = request.required("markdownUrl");
            String prefix = UploadEndpoints.storageHost() + "/";
            if (!url.startsWith(prefix) || !UploadEndpoints.OBJECTS.containsKey(url.substring(prefix.length()))) {
                throw new ApiServer.ApiError(400, 400, "not a stored object: " + url);
            }
            long page = Long.parseLong(request.required("page"));
            if (page < 0) throw new ApiServer.ApiError(400, 400, "bad page " + page);
            markups(server).removeIf(m -> m.optString("scoreId").equals(scoreId) && m.optLong("page") == page
                    && m.optString("token").equals(request.token));
            markups(server).add(new JSONObject().put("scoreId", scoreId).put("page", page)
                    .put("markdownUrl", url).put("token", request.token));
            return null;
        });
    }
}
