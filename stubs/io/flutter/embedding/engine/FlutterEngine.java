// Stand-in for the Flutter embedding (not on any registry): an engine without Dart, whose
// messenger carries the plug-ins' channels in-process. As Flutter's engine does, it registers the
// app's generated plug-ins when it is made, and hands its plug-ins the activity that attaches.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        plugins = new Plugins(context == null ? null : context.getApplicationContext());
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (ClassNotFoundException e) {
            Log.w("FlutterEngine", "No GeneratedPluginRegistrant: no plug-ins registered");
        } catch (ReflectiveOperationException e) {
            Log.e("FlutterEngine", "Could not invoke the GeneratedPluginRegistrant", e);
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return plugins;
    }

    private class Plugins implements PluginRegistry, ActivityControlSurface, ActivityPluginBinding {
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> added = new LinkedHashMap<>();
        /**
         * This is a list, so a listener added twice is called twice. Flutter's activity binding
         * keeps its listeners in a set.
         */
        private final List<ActivityResultListener> resultListeners = new ArrayList<>();
        private final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
        private final FlutterPlugin.FlutterPluginBinding binding;
        private Activity activity;

        Plugins(Context applicationContext) {
            binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor);
        }

        @Override
        public void add(FlutterPlugin plugin) {
            if (has(plugin.getClass())) {
                return;
            }
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(this);
            }
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return added.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return added.get(pluginClass);
        }

        @Override
        public void attachToActivity(Activity activity) {
            if (this.activity == activity) {
                return;
            }
            if (this.activity != null) {
                detachFromActivity();
            }
            this.activity = activity;
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(this);
                }
            }
        }

        @Override
        public void detachFromActivity() {
            if (activity == null) {
                return;
            }
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            activity = null;
            resultListeners.clear();
            permissionListeners.clear();
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean handled = false;
            for (ActivityResultListener listener : new ArrayList<>(resultListeners)) {
                handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
            }
            return handled;
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean handled = false;
            for (RequestPermissionsResultListener listener : new ArrayList<>(permissionListeners)) {
                handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
            return handled;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }
    }
}
