/*
 * Registers as a Flutter plugin but does nothing when attached to or detached from an engine.
 */
package app.plugin

import io.flutter.embedding.engine.plugins.FlutterPlugin

class AppPlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }
}
