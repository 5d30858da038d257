// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): the activity that
// holds a Flutter page; without Dart its content is an empty container.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class FlutterBoostActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
