// Stand-in server (see ApiServer): the topics that the publishing screen offers (/topic/search), taken
// from the tags of the media published so far (MediaEndpoints).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadMediaEndpoints {
    private UploadMediaEndpoints() {
    }

    static void register(ApiServer server) {
        // Topics whose name holds the keyword (every topic for an empty one), most used first; correlation is the use count.
        server.on("GET", "/topic/search", request -> {
            UserEndpoints.userFor(server, request);
            String keyword = request.param("keyword") == null ? "" : request.param("keyword");
            Map<String, JSONObject> topics = new LinkedHashMap<>();
            for (JSONObject media : MediaEndpoints.media(server)) {
                JSONArray tags = media.optJSONArray("tags");
                for (int i = 0; tags != null && i < tags.length(); i++) {
                    JSONObject tag = tags.getJSONObject(i);
                    String name = tag.getString("topicName");
                    if (!name.contains(keyword)) continue;
                    if (!topics.containsKey(name)) topics.put(name, new JSONObject().put("id", tag.getString("id")).put("topicName", name));
                    topics.get(name).put("correlation", topics.get(name).optInt("correlation") + 1);
                }
            }
            List<JSONObject> sorted = new ArrayList<>(topics.values());
            sorted.sort((a, b) -> b.optInt("correlation") - a.optInt("correlation"));
            return new JSONArray(sorted);
        });
    }
}
