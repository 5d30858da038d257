/*
 * Shares one lazily created map of FlutterEngineGroup objects keyed by string id; entries go in
 * through the public groups field.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

public class EngineGroupCache {

    public static volatile EngineGroupCache instance;


    /**
     * The second null check, made under the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static EngineGroupCache getInstance() {
        if (instance == null) {
            synchronized (EngineGroupCache.class) {
                if (instance == null) {
                    instance = new EngineGroupCache();
                }
            }
        }
        return instance;
    }

    public final Map<String, io.flutter.embedding.engine.FlutterEngineGroup> groups = new HashMap<>();

    public io.flutter.embedding.engine.FlutterEngineGroup get(String groupId) {
        return groups.get(groupId);
    }

}
