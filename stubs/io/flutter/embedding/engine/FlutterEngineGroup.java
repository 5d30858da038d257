// Stand-in for the Flutter embedding (not on any registry): a group of engines (held by the app's
// engine group cache).
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }
}
