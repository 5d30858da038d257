package flutter.musicscore

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class MusicScorePlugin : FlutterPlugin, MethodCallHandler {
    // / The MethodChannel that handles the communication between Flutter and native Android
    // /
    // / This local reference serves to register the plugin with the Flutter Engine and unregister it
    // / when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one opened on the Dart side, or no call reaches this
        // handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_sdk_music_score")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Only "getPlatformVersion" is answered; any other method gets notImplemented, so the Dart
        // call fails rather than waiting forever.
        if (call.method == "getPlatformVersion") {
            result.success("Android ${Build.VERSION.RELEASE}")
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops the engine dispatching calls to this instance after detach.
        channel.setMethodCallHandler(null)
    }
}
