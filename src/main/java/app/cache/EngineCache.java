/*
 * Holds FlutterEngine objects keyed by a string id in one shared, lazily created instance, so
 * callers can look an engine up again by id.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

public class EngineCache {

    public static EngineCache instance;


    public static EngineCache getInstance() {
        if (instance == null) {
            instance = new EngineCache();
        }
        return instance;
    }

    public final Map<String, io.flutter.embedding.engine.FlutterEngine> engines = new HashMap<>();

    public io.flutter.embedding.engine.FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    /**
     * A null engine deletes the key rather than storing null, and remove relies on this.
     */
    public void put(String engineId, io.flutter.embedding.engine.FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    public void remove(String engineId) {
        put(engineId, null);
    }

}
