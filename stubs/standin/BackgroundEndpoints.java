// Stand-in server (see ApiServer): the app's sessions (start-up and end reports).
package standin;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackgroundEndpoints {
    private BackgroundEndpoints() {
    }

    /** Every session: {sessionId, startTime, coldBoot, coldBootSessionId?, endTime?}, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> sessions(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("sessions", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    static void register(ApiServer server) {
        // A start (startTime, coldBoot) opens a session and returns its id; an end (sessionId,
        // startTime, endTime) closes the session it names.
        server.on("POST", "/base/client/session", request -> {
            long startTime = Long.parseLong(request.required("startTime"));
            String sessionId = request.param("sessionId");
            if (sessionId == null) {
                JSONObject session = new JSONObject().put("sessionId", UUID.randomUUID().toString())
                        .put("startTime", startTime)
                        .put("coldBoot", Boolean.parseBoolean(request.required("coldBoot")))
                        .put("coldBootSessionId", request.param("coldBootSessionId"));
                sessions(server).add(session);
                return new JSONObject().put("sessionId", session.getString("sessionId"));
            }
            long endTime = Long.parseLong(request.required("endTime"));
            for (JSONObject session : sessions(server)) {
                if (!session.getString("sessionId").equals(sessionId)) continue;
                if (endTime < session.getLong("startTime")) throw new ApiServer.ApiError(400, 400, "bad endTime " + endTime);
                session.put("endTime", endTime);
                return null;
            }
            throw new ApiServer.ApiError(404, 404, "no session " + sessionId);
        });
    }
}
