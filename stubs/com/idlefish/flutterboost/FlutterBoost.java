// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): the one engine that
// the app's Flutter pages share; setup makes it with the app (each
// Application that sets up gets its own; no Dart runs, so no routes are pushed).
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public synchronized void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        engine = new FlutterEngine(application);
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public synchronized FlutterEngine getEngine() {
        return engine;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
