// Stand-in server (see ApiServer): publishing an audio or video (/media/upload) whose file and cover
// are already in the upload storage; pages of the published media, their comments and the reports of
// comments.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEndpoints {
    private MediaEndpoints() {
    }

    /** Every published media: the app's MediaInfo fields plus soundRecordingId and token. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> media(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("media", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    private static final int PAGE_SIZE = 10;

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

    private static String stored(String url, boolean optional) throws Exception {
        if (optional && (url == null || url.isEmpty())) return "";
        String prefix = UploadEndpoints.storageHost() + "/";
        if (url == null || !url.startsWith(prefix) || !UploadEndpoints.OBJECTS.containsKey(url.substring(prefix.length()))) {
            throw new ApiServer.ApiError(400, 400, "not a stored object: " + url);
        }
        return url;
    }

    static void register(ApiServer server) {
        server.on("POST", "/media/upload", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            String type = request.required("mediaType");
            if (!type.startsWith("audio/") && !type.startsWith("video/")) throw new ApiServer.ApiError(400, 400, "not a media type: " + type);
            String tag = request.param("tagName");
            JSONArray tags = new JSONArray();
            if (tag != null && !tag.isEmpty()) tags.put(new JSONObject().put("id", "tag-" + tag).put("topicName", tag));
            String instruments = request.param("instruments");
            JSONObject media = new JSONObject().put("id", UUID.randomUUID().toString())
                    .put("content", request.param("content") == null ? "" : request.param("content"))
                    .put("headImg", stored(request.param("headImg"), true))
                    .put("mediaUrl", stored(request.required("mediaUrl"), false)).put("mediaType", type)
                    .put("mediaWidth", Float.parseFloat(request.required("mediaWidth")))
                    .put("mediaHeight", Float.parseFloat(request.required("mediaHeight")))
                    .put("mediaTime", Long.parseLong(request.required("mediaTime")))
                    .put("mediaSize", Long.parseLong(request.required("mediaSize")))
                    .put("libScoreId", request.param("scoreId") == null ? "" : request.param("scoreId"))
                    .put("instruments", instruments == null ? new JSONArray() : new JSONArray(instruments))
                    .put("tags", tags)
                    .put("user", new JSONObject().put("userId", user.getString("userId")).put("name", user.optString("name")));
            media(server).add(new JSONObject(media.toString()).put("token", request.token)
                    .put("soundRecordingId", request.param("soundRecordingId") == null ? "" : request.param("soundRecordingId")));
            return media;
        });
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
                    item.remove("token");
                    item.remove("soundRecordingId");
                    list.put(item);
                }
            }
            return new JSONObject().put("list", list).put("page", page).put("totalCount", count)
                    .put("hasNext", page * PAGE_SIZE < count).put("hasPre", page > 1);
        });
        server.on("POST", "/media/delete", request -> {
            UserEndpoints.userFor(server, request);
            JSONObject media = find(server, request.required("mediaId"));
            if (!media.optString("token").equals(request.token)) throw new ApiServer.ApiError(403, 403, "not the owner");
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
