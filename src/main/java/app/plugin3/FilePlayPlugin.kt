/*
 * A Flutter plugin that registers a FilePlayApiImpl as the FilePlayApi handler on engine attach.
 * It creates an AppStatusApiImpl and forwards activity events to both objects. The null-safe calls
 * mean activity callbacks arriving before engine attach do nothing.
 */
package app.plugin3

import com.dorrerix.flutter.sdk.flutter_sdk_practice.pigeonsimpl.AppStatusApiImpl
import com.dorrerix.flutter.sdk.flutter_sdk_practice.pigeonsimpl.FilePlayApiImpl
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import pigeon.FilePlayApi

class FilePlayPlugin : FlutterPlugin, ActivityAware {
    private var apiImpl: FilePlayApiImpl? = null
    private var appStatus: AppStatusApiImpl? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        apiImpl?.onAttachedToActivity(binding)
        appStatus?.onAttachedToEngine(binding)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = flutterPluginBinding.getBinaryMessenger()
        FilePlayApi.setUp(messenger, FilePlayApiImpl(flutterPluginBinding).also { apiImpl = it })
        appStatus = AppStatusApiImpl(flutterPluginBinding)
    }

    override fun onDetachedFromActivity() {
        apiImpl?.onDetachedFromActivity()
    }

    /**
     * Config-change detach does nothing; the reattach below repeats the normal attach steps.
     */
    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null removes the handler registered in `onAttachedToEngine`.
        FilePlayApi.setUp(binding.binaryMessenger, null)
        appStatus?.onDestroy()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }
}
