/*
 * Connects one UploadMessageHandler to the Flutter engine. On engine attach it registers the
 * handler as the UploaderHostApi implementation on the binary messenger, and on engine detach it
 * clears that registration with null. Activity attach, detach and configuration-change events are
 * all forwarded to the same handler.
 */
package app.fileupload

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import uploader.UploaderApi

class FlutterUploadPlugin : FlutterPlugin, ActivityAware {
    private var handler: UploadMessageHandler? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is created on the first engine attach and kept after detach, so a later
        // attach reuses the same instance.
        if (handler == null) {
            handler = UploadMessageHandler(flutterPluginBinding.binaryMessenger)
        }
        UploaderApi.UploaderHostApi.setUp(flutterPluginBinding.binaryMessenger, handler)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        UploaderApi.UploaderHostApi.setUp(binding.binaryMessenger, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        handler?.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        handler?.onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        handler?.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        handler?.onDetachedFromActivity()
    }

}
