// Stand-in server (see ApiServer): the signed-in user's practice records and their totals (mine tab).
package standin;

import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MineEndpoints {
    private MineEndpoints() {
    }

    /** Every saved practice: {token, scoreId, startTimeStamp, endTimeStamp, practiceCost (ms)}. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> practices(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("practices", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    static void register(ApiServer server) {
        server.on("POST", "/user/practice/record/save", request -> {
            UserEndpoints.userFor(server, request);
            long cost = Long.parseLong(request.required("practiceCost"));
            if (cost < 0) throw new ApiServer.ApiError(400, 400, "bad practiceCost " + cost);
            practices(server).add(new JSONObject()
                    .put("token", request.token)
                    .put("scoreId", request.required("scoreId"))
                    .put("startTimeStamp", Long.parseLong(request.required("startTimeStamp")))
                    .put("endTimeStamp", Long.parseLong(request.required("endTimeStamp")))
                    .put("practiceCost", cost));
            return null;
        });
        // days: distinct calendar days with a practice; practiceTime: total in seconds.
        server.on("GET", "/user/practice/record/statistics", request -> {
            UserEndpoints.userFor(server, request);
            Set<Object> days = new HashSet<>();
            long total = 0;
            for (JSONObject practice : practices(server)) {
                if (!practice.getString("token").equals(request.token)) continue;
                days.add(Instant.ofEpochMilli(practice.getLong("startTimeStamp")).atZone(ZoneId.systemDefault()).toLocalDate());
                total += practice.getLong("practiceCost");
            }
            return new JSONObject().put("days", days.size()).put("practiceTime", total / 1000);
        });
    }
}
