/*
 * Flutter plugin that registers one lazily created WebHandler as the bridge host on engine attach
 * and clears it on detach. It also forwards activity attach, reattach and detach events to the
 * handler.
 */
package app.webview

import bridge.WebApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class WebViewPlugin: FlutterPlugin, ActivityAware {

    private val helper: Lazy<WebHandler> = lazy{ WebHandler() }

    val handler: WebHandler
        get() = helper.value

    override fun onAttachedToActivity(binding: ActivityPluginBinding){
        handler.onAttachedToActivity(binding)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        WebApi.HostApi.setUp(flutterPluginBinding.binaryMessenger, handler)
    }

    override fun onDetachedFromActivity() {
        handler.onDetachedFromActivity()
    }

    /**
     * Config-change detaches are not forwarded; the following reattach passes the new binding to
     * the handler.
     */
    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Null removes the handler from the messenger.
        WebApi.HostApi.setUp(binding.binaryMessenger, null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        handler.onReattachedToActivityForConfigChanges(binding)
    }
}
