// Stand-in server (see ApiServer): published media (a score's videos and audio), their comments
// and the reports of comments.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class MediaEndpoints {
    private MediaEndpoints() {
    }

    private static final int PAGE_SIZE = 10;

    /** Published media: the app's MediaInfo fields plus ownerToken; a test fills it. */
    public static List<JSONObject> media(ApiServer server) {
        return LibraryEndpoints.list(server, "media");
    }

    /** Comments: the app's CommentEntity fields plus mediaId, newest first. */
    public static List<JSONObject> comments(ApiServer server) {
        return LibraryEndpoints.list(server, "mediaComments");
    }

    /** {userId, type, id, token} per report. */
    public static List<JSONObject> reports(ApiServer server) {
        return LibraryEndpoints.list(server, "commentReports");
    }

    private static JSONObject find(ApiServer server, String id) throws ApiServer.ApiError {
        for (JSONObject media : media(server)) {
            if (media.optString("id").equals(id)) return media;
        }
        throw new ApiServer.ApiError(404, 404, "no media " + id);
    }

    private static int page(ApiServer.Request request) throws Exception {
        int page = Integer.parseInt(request.required("page"));
        if (page < 1) throw new ApiServer.ApiError(400, 400, "bad page " + page);
        return page;
    }

    static void register(ApiServer server) {
        // One page (1-based) of a score's media, every media without a score.
        server.on("GET", "/media/list", request -> {
            String scoreId = request.param("scoreId") == null ? "" : request.param("scoreId");
            int page = page(request);
            JSONArray list = new JSONArray();
            int count = 0;
            for (JSONObject media : media(server)) {
                if (!scoreId.isEmpty() && !scoreId.equals(media.optString("libScoreId"))) continue;
                if (count++ >= (page - 1) * PAGE_SIZE && list.length() < PAGE_SIZE) {
                    JSONObject item = new JSONObject(media.toString());
                    item.remove("ownerToken");
                    list.put(item);
                }
            }
            return new JSONObject().put("list", list).put("page", page).put("totalCount", count)
                    .put("hasNext", page * PAGE_SIZE < count).put("hasPre", page > 1);
        });
        server.on("POST", "/media/delete", request -> {
            UserEndpoints.userFor(server, request);
            JSONObject media = find(server, request.required("mediaId"));
            if (!media.optString("ownerToken").equals(request.token)) throw new ApiServer.ApiError(403, 403, "not the owner");
            media(server).remove(media);
            return null;
        });
        server.on("GET", "/media/comment/list", request -> {
            String mediaId = find(server, request.required("mediaId")).getString("id");
            int page = page(request);
            JSONArray list = new JSONArray();
            int count = 0;
            for (JSONObject comment : comments(server)) {
                if (!comment.getString("mediaId").equals(mediaId)) continue;
                if (count++ >= (page - 1) * PAGE_SIZE && list.length() < PAGE_SIZE) {
                    list.put(new JSONObject().put("comment", comment));
                }
            }
            return new JSONObject().put("list", list).put("page", page)
                    .put("hasNext", page * PAGE_SIZE < count).put("hasPre", page > 1);
        });
        server.on("POST", "/media/comment/add", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            JSONObject media = find(server, request.required("mediaId"));
            String content = request.required("content").trim();
            if (content.isEmpty() || content.length() > 100) throw new ApiServer.ApiError(400, 400, "bad content");
            JSONObject comment = new JSONObject().put("id", "c" + (comments(server).size() + 1))
                    .put("mediaId", media.getString("id")).put("content", content).put("likes", 0).put("liked", false)
                    .put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                    .put("user", new JSONObject().put("userId", user.getString("userId")).put("name", user.getString("name")));
            comments(server).add(0, comment);
            media.put("commentNumber", media.optInt("commentNumber") + 1);
            return comment;
        });
        server.on("POST", "/comment/report", request -> {
            UserEndpoints.userFor(server, request);
            String type = request.required("type");
            if (!type.equals("comment") && !type.equals("reply")) throw new ApiServer.ApiError(400, 400, "bad type " + type);
            reports(server).add(new JSONObject().put("userId", request.required("userId")).put("type", type)
                    .put("id", request.required("id")).put("token", request.token));
            return null;
        });
    }
}
