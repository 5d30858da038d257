/*
 * Registers two login host APIs on the engine's messenger, creating each handler through
 * createPlugin so it is also kept for activity events. Every activity callback is then forwarded
 * to those kept delegates in creation order. Detaching from the engine unregisters both APIs by
 * passing null and empties the list, so later activity events reach no delegate.
 */
package app.login.plugin

import plugin.ActivityPluginDelegate
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import login.BridgeRegistry
import login.GoogleLoginHostApi
import login.OneKeyLoginMessages.OneKeyLoginApi
import login.OneKeyLoginPlugin

class FlutterLoginPlugin : FlutterPlugin, ActivityAware {

    /**
     * Filled only in onAttachedToEngine. Its order sets which delegate sees each activity event
     * first, and a second engine attach without a detach would add the delegates again.
     */
    private val plugins = mutableListOf<ActivityPluginDelegate>()

    // Created plugins are kept so that activity events can be forwarded to them
    private inline fun createPlugin(factory: () -> ActivityPluginDelegate): ActivityPluginDelegate {
        return factory().also { plugins.add(it) }
    }


    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        plugins.forEach { plugin -> plugin.onAttachedToActivity(binding) }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        with(flutterPluginBinding) {
            // The cast throws ClassCastException if the created delegate does not implement the
            // API it is registered for.
            OneKeyLoginApi.setUp(binaryMessenger, createPlugin {
                OneKeyLoginPlugin()
            } as OneKeyLoginApi)
            BridgeRegistry.init(binaryMessenger)
            GoogleLoginHostApi.setUp(binaryMessenger, createPlugin {
                LoginEnvironmentPlugin()
            } as GoogleLoginHostApi)
        }
    }

    override fun onDetachedFromActivity() {
        plugins.forEach { it.onDetachedFromActivity() }
    }

    override fun onDetachedFromActivityForConfigChanges() {
        plugins.forEach { it.onDetachedFromActivityForConfigChanges() }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        OneKeyLoginApi.setUp(binding.binaryMessenger, null)
        GoogleLoginHostApi.setUp(binding.binaryMessenger, null)
        plugins.clear()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        plugins.forEach { it.onReattachedToActivityForConfigChanges(binding) }
    }

}
