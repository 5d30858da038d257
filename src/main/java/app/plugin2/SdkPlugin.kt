/*
 * Registers a PayPlugin as the handler for pay calls from Flutter when attached to an engine, and
 * relays every activity lifecycle event to each handler made through createHandler. Detaching from
 * the engine unregisters the host API by passing null and clears the handler list. After that,
 * later activity events reach no one.
 */
package app.plugin2

import plugin.ActivityPluginDelegate
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import pay.PayPlugin
import pay.pigeon.PayHostApi

class SdkPlugin : FlutterPlugin, ActivityAware {
    /**
     * Every delegate built by createHandler, in creation order; each receives activity attach and
     * detach events.
     */
    private val handlers = mutableListOf<ActivityPluginDelegate>()
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        PayHostApi.setUp(binding.binaryMessenger, createHandler { PayPlugin() })
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        PayHostApi.setUp(binding.binaryMessenger, null)
        handlers.clear()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        handlers.forEach { it.onAttachedToActivity(binding) }
    }

    /**
     * Config-change detach and reattach are forwarded as detach and attach, so handlers always
     * hold the binding of the current activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        handlers.forEach { it.onDetachedFromActivity() }
    }
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        handlers.forEach { it.onAttachedToActivity(binding) }
    }
    override fun onDetachedFromActivity() {
        handlers.forEach { it.onDetachedFromActivity() }
    }

    /**
     * Builds the handler and adds it to handlers before returning it, so it is already listening
     * when setUp receives it.
     */
    private fun <T : ActivityPluginDelegate> createHandler(factory: () -> T): T {
        return factory().also { handlers += it }
    }
}
