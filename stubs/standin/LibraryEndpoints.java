// Stand-in server (see ApiServer): the base host's library endpoints (instrument tabs, scores, hot words, collections).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LibraryEndpoints {
    private LibraryEndpoints() {
    }

    /** A list kept in the server's state under key; a test fills it. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> list(ApiServer server, String key) {
        return (List<JSONObject>) server.state.computeIfAbsent(key, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** {instrument, tabList: [{id, tagName}]} per instrument. */
    public static List<JSONObject> instrumentTags(ApiServer server) {
        return list(server, "instrumentTags");
    }

    /** Scores ({id, name, instrumentName, tagIdList: "id,..", smartScore, ...}) of the library lists. */
    public static List<JSONObject> scores(ApiServer server) {
        return list(server, "libraryScores");
    }

    /** Collection series ({type, instrument, series: {name}, collectionList: [...]}); type 0 textbook, 1 selected. */
    public static List<JSONObject> collections(ApiServer server) {
        return list(server, "collections");
    }

    /** {instrument, word} per hot word, in rank order. */
    public static List<JSONObject> hotWords(ApiServer server) {
        return list(server, "hotWords");
    }

    private static int number(ApiServer.Request request, String name, int fallback) throws Exception {
        String value = request.param(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, 400, "bad " + name + " " + value);
        }
    }

    /** One page of items, 1-based, as {key: [...], hasNext}. */
    private static JSONObject page(ApiServer.Request request, List<JSONObject> items, String key) throws Exception {
        int page = number(request, "page", 1);
        int size = number(request, "pageSize", 20);
        if (page < 1 || size < 1) throw new ApiServer.ApiError(400, 400, "bad page " + page + "/" + size);
        int from = Math.min((page - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        return new JSONObject().put(key, new JSONArray(items.subList(from, to))).put("hasNext", to < items.size());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    static void register(ApiServer server) {
        server.on("GET", "/tag/instrument/grouped/map", request -> new JSONArray(instrumentTags(server)));
        // Which tab the user opened, kept for the test to read.
        server.on("POST", "/tag/access", request -> {
            list(server, "tagAccess").add(new JSONObject(request.body.isEmpty() ? "{}" : request.body));
            return null;
        });
        // Scores of one instrument, narrowed to a tab (tagIdList) and a search word when given.
        server.on("GET", "/library/item/list/v2", request -> {
            String instrument = orEmpty(request.param("instrumentName"));
            String tag = orEmpty(request.param("tagIdList"));
            String word = orEmpty(request.param("searchWord"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject score : scores(server)) {
                if (!instrument.isEmpty() && !instrument.equals(score.optString("instrumentName"))) continue;
                if (!tag.isEmpty() && !("," + score.optString("tagIdList") + ",").contains("," + tag + ",")) continue;
                if (!word.isEmpty() && !score.optString("name").contains(word)) continue;
                found.add(score);
            }
            return page(request, found, "entries");
        });
        server.on("POST", "/library/item/browse", request -> {
            String id = request.required("musicScoreId");
            list(server, "browsed").add(new JSONObject().put("musicScoreId", id).put("token", request.token));
            return null;
        });
        server.on("GET", "/search/hot/words", request -> {
            String instrument = orEmpty(request.param("instrument"));
            JSONArray words = new JSONArray();
            for (JSONObject hot : hotWords(server)) {
                if (hot.optString("instrument").equals(instrument)) words.put(hot.getString("word"));
            }
            return words;
        });
        // Series of one type (0 textbook, 1 selected) for one instrument.
        server.on("GET", "/scorecollection/index", request -> {
            int type = number(request, "type", -1);
            String instrument = orEmpty(request.param("instrument"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject series : collections(server)) {
                if (series.optInt("type", -2) == type && series.optString("instrument").equals(instrument)) found.add(series);
            }
            return page(request, found, "list");
        });
        // Collections of one type whose name holds the word, as {collection, scoreList: []}.
        server.on("GET", "/scorecollection/search", request -> {
            int type = number(request, "type", -1);
            String instrument = orEmpty(request.param("instrument"));
            String word = orEmpty(request.param("word"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject series : collections(server)) {
                if (series.optInt("type", -2) != type || !series.optString("instrument").equals(instrument)) continue;
                JSONArray items = series.optJSONArray("collectionList");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.optString("name").contains(word)) {
                        found.add(new JSONObject().put("collection", item).put("scoreList", new JSONArray()));
                    }
                }
            }
            return page(request, found, "list");
        });
    }
}
