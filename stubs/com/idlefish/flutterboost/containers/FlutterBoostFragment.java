// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): a Flutter page in a
// fragment on the shared engine, made by its builder with the page's url and parameters. While it is
// attached, the engine's plug-ins are attached to its activity.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostFragment extends FlutterFragment {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    // The page whose activity the engine's plug-ins are attached to: a later page takes the engine
    // over, and only the page that holds it detaches it.
    private static FlutterBoostFragment attachedPage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            attachedPage = this;
            engine.getActivityControlSurface().attachToActivity(requireActivity());
        }
    }

    @Override
    public void onDetach() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && attachedPage == this) {
            attachedPage = null;
            engine.getActivityControlSurface().detachFromActivity();
        }
        super.onDetach();
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url = "/";
        private HashMap<String, Object> params;

        public CachedEngineFragmentBuilder() {
            this(FlutterBoostFragment.class);
        }

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> subclass) {
            fragmentClass = subclass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(EXTRA_URL, url);
                args.putSerializable(EXTRA_URL_PARAM, params);
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate " + fragmentClass.getName(), e);
            }
        }
    }
}
