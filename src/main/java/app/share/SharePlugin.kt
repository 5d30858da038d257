/*
 * Connects the ShareMessages host API to the Flutter engine and forwards activity lifecycle events
 * to one lazily created ShareHandler. The handler that answers channel calls is therefore the same
 * object that tracks the activity.
 */
package app.share

import channel.ShareMessages
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class SharePlugin : FlutterPlugin, ActivityAware {

    private val handler by lazy { ShareHandler() }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Registers the handler on this engine's messenger; the lazy delegate creates the handler
        // on first use.
        ShareMessages.ShareHostApi.setUp(flutterPluginBinding.binaryMessenger, handler)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null unregisters the handler from the channel.
        ShareMessages.ShareHostApi.setUp(binding.binaryMessenger, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        handler.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Only this detach reaches the handler; the other detach callback is empty.
        handler.onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A reattach after a configuration change takes the same path as a first attach and gives
        // the handler the new binding.
        handler.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
    }
}
