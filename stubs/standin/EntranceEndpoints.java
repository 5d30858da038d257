// Stand-in server (see ApiServer): the user's practice recordings for the upload entrance's media page
// (/soundrecording/list), read from what /soundrecording/upload stored (UploadEndpoints).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the caller's stored recordings newest first, naming each by its uploaded score and keeping
 * only those of libScoreId when given, then slices a 1-based page of PAGE_SIZE with hasNext and
 * totalCount.
 */
public final class EntranceEndpoints {
    private EntranceEndpoints() {
    }

    static final int PAGE_SIZE = 20;

    static void register(ApiServer server) {
        // The signed-in user's recordings, newest first, 20 a page; with libScoreId only those of that library score.
        server.on("GET", "/soundrecording/list", request -> {
            UserEndpoints.userFor(server, request);
            String libScoreId = request.param("libScoreId");
            int page = Integer.parseInt(request.required("page"));
            List<JSONObject> mine = new ArrayList<>();
            List<JSONObject> recordings = UploadEndpoints.recordings(server);
            for (int i = recordings.size() - 1; i >= 0; i--) {
                JSONObject recording = recordings.get(i);
                if (!recording.optString("token").equals(request.token)) continue;
                JSONObject score = null;
                for (JSONObject s : UploadEndpoints.scores(server)) {
                    if (s.optString("id").equals(recording.getString("musicScoreId"))) score = s;
                }
                if (libScoreId != null && (score == null || !libScoreId.equals(score.optString("libScoreId")))) continue;
                mine.add(new JSONObject().put("id", String.valueOf(i)).put("musicScoreId", recording.getString("musicScoreId"))
                        .put("name", score == null ? "" : score.optString("name"))
                        .put("soundRecordingUrl", recording.getString("soundRecordingUrl")).put("duration", recording.getInt("duration")));
            }
            JSONArray list = new JSONArray();
            int from = (page - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) list.put(mine.get(i));
            return new JSONObject().put("list", list).put("page", page).put("hasNext", from + PAGE_SIZE < mine.size())
                    .put("hasPre", page > 1).put("totalCount", mine.size());
        });
    }
}
