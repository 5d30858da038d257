// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): the activity that
// holds a Flutter page; without Dart its content is an empty container. As the real container (a
// Flutter embedding activity) does, it attaches the shared engine's plug-ins to itself while it is
// shown, detaches them when it is destroyed, and hands them its activity and permission results.
package com.idlefish.flutterboost.containers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostActivity extends FragmentActivity {
    // The container whose activity the engine's plug-ins are attached to: only it detaches them.
    private static FlutterBoostActivity attachedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            attachedPage = this;
            engine.getActivityControlSurface().attachToActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && attachedPage == this) {
            attachedPage = null;
            engine.getActivityControlSurface().detachFromActivity();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && attachedPage == this) {
            engine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && attachedPage == this) {
            engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
