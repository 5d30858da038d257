// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): the one engine that
// the app's Flutter pages share; it is made on first use.
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public synchronized FlutterEngine getEngine() {
        if (engine == null) {
            engine = new FlutterEngine(null);
        }
        return engine;
    }
}
