// Stand-in server (see ApiServer): publishing an audio or video (/media/upload) whose file and cover
// are already in the upload storage.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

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
    }
}
