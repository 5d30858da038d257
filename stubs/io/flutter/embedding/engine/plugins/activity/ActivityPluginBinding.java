// Stand-in for the Flutter embedding (not on any registry): the host activity as plug-ins see
// it, with the activity and permission results that it hands on to them.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

public interface ActivityPluginBinding {
    Activity getActivity();

    void addActivityResultListener(ActivityResultListener listener);

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    void addRequestPermissionsResultListener(RequestPermissionsResultListener listener);

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
