// Stand-in for flutter_boost (a Flutter plug-in project, not on any registry): where the app would
// push the native and Flutter routes that Dart asks for; without Dart none are asked for.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
}
