// Stand-in server (see ApiServer): the signed-in user's practice records and their totals (mine tab),
// the user's preferences (instruments and occupation), followers.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers handlers on the given ApiServer that keep practice records and preference fields in
 * the server's shared state map. Preferences are written into the user object that
 * UserEndpoints.userFor returns: instrument names are joined by commas, and an occupation is
 * picked by its 1-based index into OCCUPATIONS. Practice records from all users go into one list
 * and are filtered by the request token when read. The statistics handler counts distinct start
 * days in the JVM's default time zone and divides the summed milliseconds by 1000 with integer
 * division. The list handler groups records by start day, newest day first, pages 20 days at a
 * time, and looks up each score's name across library, folder and uploaded scores.
 */
public final class MineEndpoints {
    private MineEndpoints() {
    }

    /** Every saved practice: {token, scoreId, startTimeStamp, endTimeStamp, practiceCost (ms)}. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> practices(ApiServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("practices", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    static final List<String> OCCUPATIONS = List.of("学生", "教师", "音乐爱好者", "专业演奏者");

    static void register(ApiServer server) {
        // The user's instruments (the user's "instrument", names joined by ",") and occupation, each marked selected.
        server.on("GET", "/user/config", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            List<String> mine = List.of(user.optString("instrument").split(","));
            List<String> names = new ArrayList<>(UploadEndpoints.INSTRUMENTS);
            names.addAll(UploadEndpoints.addedInstruments(server).getOrDefault(request.token, List.of()));
            JSONArray instruments = new JSONArray();
            for (String name : names) instruments.put(new JSONObject().put("name", name).put("id", name).put("selected", mine.contains(name)));
            JSONArray occupations = new JSONArray();
            for (int i = 0; i < OCCUPATIONS.size(); i++) {
                occupations.put(new JSONObject().put("id", i + 1).put("name", OCCUPATIONS.get(i))
                        .put("selected", OCCUPATIONS.get(i).equals(user.optString("occupationName"))));
            }
            return new JSONObject().put("instrumentList", instruments).put("occupationList", occupations);
        });
        server.on("POST", "/user/config/save", request -> {
            JSONObject user = UserEndpoints.userFor(server, request);
            JSONArray instruments = new JSONArray(request.required("instrumentList"));
            if (instruments.length() == 0) throw new ApiServer.ApiError(400, 400, "no instrument");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < instruments.length(); i++) names.add(instruments.getString(i));
            user.put("instrument", String.join(",", names));
            String occupation = request.param("occupationId");
            if (occupation != null) {
                int id = Integer.parseInt(occupation);
                if (id < 1 || id > OCCUPATIONS.size()) throw new ApiServer.ApiError(400, 400, "bad occupationId " + id);
                user.put("occupationName", OCCUPATIONS.get(id - 1));
            }
            return user;
        });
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
        // The user's practices grouped by calendar day, newest first, 20 days a page (page from 1):
        // {entries: [{date, practiceList: [{practiceTime, scoreId, scoreName}]}], hasNext, pageIndex, totalCount}.
        ApiServer.Endpoint list = request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            String pageParam = request.param("page");
            int page = pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam);
            if (page < 1) throw new ApiServer.ApiError(400, 400, "bad page " + page);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject practice : practices(server)) {
                if (practice.getString("token").equals(request.token)) mine.add(practice);
            }
            mine.sort(Comparator.comparingLong((JSONObject practice) -> practice.optLong("startTimeStamp")).reversed());
            Map<LocalDate, JSONArray> days = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject practice : mine) {
                LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(practice.getLong("startTimeStamp")), ZoneId.systemDefault());
                String scoreId = practice.getString("scoreId");
                String name = "";
                // A library score, a score in the user's folder (its userScoreId) or one the user added.
                List<JSONObject> scores = new ArrayList<>(LibraryEndpoints.scores(server));
                scores.addAll(LibraryEndpoints.folder(server, userId));
                scores.addAll(UploadEndpoints.scores(server));
                for (JSONObject score : scores) {
                    if (scoreId.equals(score.optString("id"))) name = score.optString("name");
                }
                days.computeIfAbsent(start.toLocalDate(), day -> new JSONArray()).put(new JSONObject()
                        .put("practiceTime", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                        .put("scoreId", scoreId)
                        .put("scoreName", name));
            }
            List<JSONObject> entries = new ArrayList<>();
            for (Map.Entry<LocalDate, JSONArray> day : days.entrySet()) {
                entries.add(new JSONObject().put("date", day.getKey().toString()).put("practiceList", day.getValue()));
            }
            int from = Math.min((page - 1) * 20, entries.size());
            int to = Math.min(from + 20, entries.size());
            return new JSONObject().put("entries", new JSONArray(entries.subList(from, to)))
                    .put("hasNext", to < entries.size()).put("pageIndex", page).put("totalCount", entries.size());
        };
        server.on("GET", "/user/practice/record/list", list);
        server.on("GET", "/user/practice/record/list/v2", list);
    }
}
