// Stand-in server (see ApiServer): the base host's library endpoints (instrument tabs, scores, hot words, collections,
// whose scores come with a MIDI preview in the storage) and each user's score folder and collected textbooks. The library is seeded from stubs/standin/library.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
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


    /** The user's score folder, newest first: {id (= userScoreId), userScoreId, libScoreId, name, ...}. */
    public static List<JSONObject> folder(ApiServer server, String userId) {
        return list(server, "folder:" + userId);
    }

    /** Ids of the textbooks that the user put into the folder. */
    @SuppressWarnings("unchecked")
    public static Set<String> textbooks(ApiServer server, String userId) {
        return (Set<String>) server.state.computeIfAbsent("textbooks:" + userId, k -> new CopyOnWriteArraySet<String>());
    }

    /** Ids of the collections (not textbooks) that the user keeps in the folder. */
    @SuppressWarnings("unchecked")
    public static Set<String> favorites(ApiServer server, String userId) {
        return (Set<String>) server.state.computeIfAbsent("favorites:" + userId, k -> new CopyOnWriteArraySet<String>());
    }

    /** Fills the library from the data file, when it is there (the build's working directory is the project). */
    static void seed(ApiServer server) {
        Path file = Paths.get("stubs", "standin", "library.json");
        if (!Files.exists(file)) return;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            String[][] keys = {{"instrumentTags", "instrumentTags"}, {"hotWords", "hotWords"},
                    {"collections", "collections"}, {"scores", "libraryScores"}};
            for (String[] key : keys) {
                JSONArray items = data.getJSONArray(key[0]);
                for (int i = 0; i < items.length(); i++) list(server, key[1]).add(items.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad " + file, e);
        }
    }

    private static JSONObject score(ApiServer server, String id) throws Exception {
        for (JSONObject score : scores(server)) {
            if (score.optString("id").equals(id)) return score;
        }
        throw new ApiServer.ApiError(404, 404, "no score " + id);
    }

    /** The collection or textbook with this id. */
    private static JSONObject collection(ApiServer server, String id) throws Exception {
        for (JSONObject series : collections(server)) {
            JSONArray items = series.getJSONArray("collectionList");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optString("id").equals(id)) return items.getJSONObject(i);
            }
        }
        throw new ApiServer.ApiError(404, 404, "no collection " + id);
    }

    /** The user's id when the request is signed in, else null (lists are open to all). */
    private static String userIdOrNull(ApiServer server, ApiServer.Request request) {
        JSONObject user = UserEndpoints.users(server).get(request.token);
        return user == null ? null : user.optString("userId");
    }

    private static JSONObject inFolder(ApiServer server, String userId, String libScoreId) {
        if (userId == null) return null;
        for (JSONObject saved : folder(server, userId)) {
            if (saved.optString("libScoreId").equals(libScoreId)) return saved;
        }
        return null;
    }

    /** Puts a library score into the user's folder (once); returns the folder's copy. */
    public static JSONObject collect(ApiServer server, String userId, String libScoreId) throws Exception {
        JSONObject saved = inFolder(server, userId, libScoreId);
        if (saved != null) return saved;
        saved = new JSONObject(score(server, libScoreId).toString());
        String userScoreId = "u" + userId + "-" + libScoreId;
        saved.put("id", userScoreId).put("userScoreId", userScoreId).put("libScoreId", libScoreId)
                .put("fileName", userScoreId + "." + saved.optString("format"))
                .put("hasCollected", true).put("cts", String.valueOf(System.currentTimeMillis()));
        folder(server, userId).add(0, saved);
        return saved;
    }

    /** A collection's item as the detail list shows it, marked for the user. */
    private static JSONObject detailItem(ApiServer server, String userId, JSONObject score, boolean textbookCollected) throws Exception {
        JSONObject saved = inFolder(server, userId, score.getString("id"));
        return new JSONObject().put("libScoreId", score.getString("id")).put("name", score.optString("name"))
                .put("format", score.optString("format")).put("smartScore", score.optBoolean("smartScore")).put("midUrl", midi(score))
                .put("fileName", score.optString("name") + "." + score.optString("format"))
                .put("hasCollected", saved != null || textbookCollected)
                .put("userScoreId", saved == null ? "" : saved.getString("userScoreId"));
    }

    /** The score's MIDI preview in the storage (UploadEndpoints), written on first ask: one note, middle C raised by the score's level. */
    private static String midi(JSONObject score) throws Exception {
        String key = "midi/" + score.getString("id") + ".mid";
        byte note = (byte) (60 + score.optInt("level"));
        UploadEndpoints.OBJECTS.computeIfAbsent(key, k -> {
            Map<String, Object> object = new HashMap<>();
            object.put("bytes", new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 12,
                    0, (byte) 0x90, note, 100, 96, (byte) 0x80, note, 64, 0, (byte) 0xFF, 0x2F, 0});
            object.put("mimeType", "audio/midi");
            object.put("fileName", score.optString("id") + ".mid");
            return object;
        });
        return UploadEndpoints.storageHost() + "/" + key;
    }

    /** A collection as lists show it: scoreCount and whether the user collected it (textbooks). */
    private static JSONObject shown(JSONObject item, String userId, ApiServer server) throws Exception {
        JSONObject copy = new JSONObject(item.toString());
        copy.put("scoreCount", item.getJSONArray("scoreIds").length());
        copy.put("hasCollect", userId != null && (textbooks(server, userId).contains(item.getString("id"))
                || favorites(server, userId).contains(item.getString("id"))));
        copy.remove("scoreIds");
        return copy;
    }

    /** Ids sent as a JSON array or as one comma-separated string. */
    private static List<String> ids(String value) throws Exception {
        List<String> ids = new ArrayList<>();
        if (value.startsWith("[")) {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) ids.add(array.getString(i));
        } else {
            for (String id : value.split(",")) if (!id.isEmpty()) ids.add(id);
        }
        return ids;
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
        seed(server);
        server.on("GET", "/tag/instrument/grouped/map", request -> new JSONArray(instrumentTags(server)));
        // Which tab the user opened, kept for the test to read.
        server.on("POST", "/tag/access", request -> {
            list(server, "tagAccess").add(new JSONObject(request.body.isEmpty() ? "{}" : request.body));
            return null;
        });
        // Scores of one instrument, narrowed to a tab (tagIdList) and a search word when given,
        // each marked whether the user has it in the folder.
        server.on("GET", "/library/item/list/v2", request -> {
            String instrument = orEmpty(request.param("instrumentName"));
            String tag = orEmpty(request.param("tagIdList"));
            String word = orEmpty(request.param("searchWord"));
            String userId = userIdOrNull(server, request);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject score : scores(server)) {
                if (!instrument.isEmpty() && !instrument.equals(score.optString("instrumentName"))) continue;
                if (!tag.isEmpty() && !("," + score.optString("tagIdList") + ",").contains("," + tag + ",")) continue;
                if (!word.isEmpty() && !score.optString("name").contains(word)) continue;
                JSONObject saved = inFolder(server, userId, score.getString("id"));
                found.add(new JSONObject(score.toString()).put("libScoreId", score.getString("id")).put("hasCollected", saved != null)
                        .put("userScoreId", saved == null ? "" : saved.getString("userScoreId")));
            }
            return page(request, found, "entries");
        });
        server.on("POST", "/library/item/browse", request -> {
            String id = request.required("musicScoreId");
            list(server, "browsed").add(new JSONObject().put("musicScoreId", id).put("token", request.token));
            return null;
        });
        // Adds a library score to the user's folder; the reply is the folder's copy.
        server.on("POST", "/library/item/collecting", request ->
                collect(server, UserEndpoints.userFor(server, request).getString("userId"), request.required("id")));
        // A score's info page, one path per library score.
        for (JSONObject score : scores(server)) {
            server.on("GET", "/library/item/" + score.optString("id") + "/details/v2", request -> new JSONObject(score.toString())
                    .put("instrumentList", new JSONArray().put(score.optString("instrumentName")))
                    .put("pageCount", String.valueOf(score.optInt("pageCount"))).put("level", String.valueOf(score.optInt("level"))));
        }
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
            String userId = userIdOrNull(server, request);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject series : collections(server)) {
                if (series.optInt("type", -2) != type || !series.optString("instrument").equals(instrument)) continue;
                JSONArray items = new JSONArray();
                JSONArray list = series.getJSONArray("collectionList");
                for (int i = 0; i < list.length(); i++) items.put(shown(list.getJSONObject(i), userId, server));
                found.add(new JSONObject(series.toString()).put("collectionList", items));
            }
            return page(request, found, "list");
        });
        // Collections of one type whose name, or the name of one of whose scores, holds the word,
        // as {collection, scoreList: [{id, name}] (the scores that hold it)}.
        server.on("GET", "/scorecollection/search", request -> {
            int type = number(request, "type", -1);
            String instrument = orEmpty(request.param("instrument"));
            String word = orEmpty(request.param("word"));
            String userId = userIdOrNull(server, request);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject series : collections(server)) {
                if (series.optInt("type", -2) != type || !series.optString("instrument").equals(instrument)) continue;
                JSONArray items = series.getJSONArray("collectionList");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONArray matching = new JSONArray();
                    JSONArray scoreIds = item.getJSONArray("scoreIds");
                    for (int j = 0; j < scoreIds.length(); j++) {
                        JSONObject score = score(server, scoreIds.getString(j));
                        if (score.optString("name").contains(word)) {
                            matching.put(new JSONObject().put("id", score.getString("id")).put("name", score.getString("name")));
                        }
                    }
                    if (item.optString("name").contains(word) || matching.length() > 0) {
                        found.add(new JSONObject().put("collection", shown(item, userId, server)).put("scoreList", matching));
                    }
                }
            }
            return page(request, found, "list");
        });
        server.on("GET", "/scorecollection/search/score/detail", request -> detailItem(server,
                userIdOrNull(server, request), score(server, request.required("scoreId")), false));
        // The scores of one collection or textbook.
        server.on("GET", "/scorecollection/items", request -> {
            JSONObject item = collection(server, request.required("collectionId"));
            String userId = userIdOrNull(server, request);
            boolean textbook = userId != null && textbooks(server, userId).contains(item.getString("id"));
            JSONArray items = new JSONArray();
            JSONArray scoreIds = item.getJSONArray("scoreIds");
            for (int i = 0; i < scoreIds.length(); i++) {
                items.put(detailItem(server, userId, score(server, scoreIds.getString(i)), textbook));
            }
            return items;
        });
        // One score of a collection into the folder; the reply is the collection's item, collected.
        server.on("POST", "/scorecollection/collection/score/collect", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            String scoreId = request.required("scoreId");
            String scoreIds = collection(server, request.required("collectionId")).getJSONArray("scoreIds").toString();
            if (!scoreIds.contains(JSONObject.quote(scoreId))) throw new ApiServer.ApiError(400, 400, "score " + scoreId + " not in collection");
            collect(server, userId, scoreId);
            return detailItem(server, userId, score(server, scoreId), false);
        });
        // A whole textbook into the folder (the folder's textbook list).
        server.on("POST", "/scorecollection/tm/collect", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            JSONObject item = collection(server, request.required("collectionId"));
            if (item.optInt("type") != 0) throw new ApiServer.ApiError(400, 400, "not a textbook " + item.getString("id"));
            textbooks(server, userId).add(item.getString("id"));
            return null;
        });
        // A collection into the folder, and out of it.
        server.on("POST", "/scorecollection/collect", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            favorites(server, userId).add(collection(server, request.required("collectionId")).getString("id"));
            return null;
        });
        server.on("POST", "/scorecollection/collect/cancel", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            favorites(server, userId).remove(request.required("collectionId"));
            return null;
        });
        server.on("GET", "/userteachingmaterial/collected/list", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            JSONArray list = new JSONArray();
            for (String id : textbooks(server, userId)) list.put(shown(collection(server, id), userId, server));
            return list;
        });
        server.on("POST", "/userteachingmaterial/remove", request -> {
            String userId = UserEndpoints.userFor(server, request).getString("userId");
            textbooks(server, userId).removeAll(ids(request.required("collectionIdList")));
            return null;
        });
        // One score by the id that a practice record names: a folder score (its userScoreId), a score
        // the user added, or a library score, marked whether the user has it in the folder.
        server.on("GET", "/musicscore/*", request -> {
            String id = request.path.substring("/musicscore/".length());
            String userId = userIdOrNull(server, request);
            for (JSONObject saved : userId == null ? List.<JSONObject>of() : folder(server, userId)) {
                if (saved.optString("id").equals(id)) return saved;
            }
            for (JSONObject own : UploadEndpoints.scores(server)) {
                if (!own.optString("id").equals(id) || !own.optString("token").equals(request.token)) continue;
                JSONObject copy = new JSONObject(own.toString());
                copy.remove("token");
                return copy;
            }
            JSONObject saved = inFolder(server, userId, id);
            return new JSONObject(score(server, id).toString()).put("libScoreId", id).put("hasCollected", saved != null)
                    .put("userScoreId", saved == null ? "" : saved.getString("userScoreId"));
        });
        // The user's folder, then the scores the user added (UploadEndpoints).
        server.on("GET", "/musicscore/list", request -> {
            JSONArray list = new JSONArray(folder(server, UserEndpoints.userFor(server, request).getString("userId")));
            for (JSONObject score : UploadEndpoints.scores(server)) {
                if (!score.optString("token").equals(request.token)) continue;
                JSONObject copy = new JSONObject(score.toString());
                copy.remove("token");
                list.put(copy);
            }
            return list;
        });
        server.on("POST", "/musicscore/delete", request -> {
            List<String> ids = ids(request.required("musicScoreIds"));
            folder(server, UserEndpoints.userFor(server, request).getString("userId"))
                    .removeIf(saved -> ids.contains(saved.optString("id")));
            return null;
        });
        server.on("POST", "/musicscore/rename", request -> {
            String id = request.required("id");
            String name = request.required("name").trim();
            if (name.isEmpty()) throw new ApiServer.ApiError(400, 400, "empty name");
            for (JSONObject saved : folder(server, UserEndpoints.userFor(server, request).getString("userId"))) {
                if (saved.optString("id").equals(id)) {
                    saved.put("name", name);
                    return null;
                }
            }
            for (JSONObject own : UploadEndpoints.scores(server)) {
                if (own.optString("id").equals(id) && own.optString("token").equals(request.token)) {
                    own.put("name", name);
                    return null;
                }
            }
            throw new ApiServer.ApiError(404, 404, "no score " + id + " in the folder or the user's scores");
        });
    }
}
