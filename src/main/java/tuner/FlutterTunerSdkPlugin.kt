/*
 * Bridges the Flutter engine to a lazily created RecordController. Engine attach opens a method
 * channel for a platform version query and hands the binary messenger both to the controller and
 * to TunerHostApi's message handlers. Every activity lifecycle callback is passed straight to the
 * controller. Because the controller is created on first use and then kept, engine and activity
 * callbacks always reach the same instance. Engine detach clears the channel handler and the host
 * API handlers.
 */
package tuner

import app.tuner.RecordController
import app.tuner.TunerPigeonUtils.TunerHostApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** FlutterTunerSdkPlugin */
class FlutterTunerSdkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
  // / The MethodChannel that will the communication between Flutter and native Android
  // /
  // / This local reference serves to register the plugin with the Flutter Engine and unregister it
  // / when the Flutter Engine is detached from the Activity
  private lateinit var channel: MethodChannel

  /**
   * One controller serves the whole plugin lifetime: both the host API handlers and the activity
   * callbacks use this instance.
   */
  private val plugin: RecordController by lazy {
    RecordController()
  }


  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    plugin.onAttachedToActivity(binding);
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The name must match the channel the Dart side opens, or getPlatformVersion calls never
    // arrive here.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_tuner_sdk")
    channel.setMethodCallHandler(this)
    plugin.setFlutterApi(flutterPluginBinding.binaryMessenger)
    TunerHostApi.setUpMessageHandlers(flutterPluginBinding.binaryMessenger, plugin)
  }

  override fun onDetachedFromActivity() {
    plugin.onDetachedFromActivity()
  }

  override fun onDetachedFromActivityForConfigChanges() {
    plugin.onDetachedFromActivityForConfigChanges()
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
    // Passing null removes the host API handlers registered in onAttachedToEngine.
    TunerHostApi.setUpMessageHandlers(binding.binaryMessenger, null)
  }

  /**
   * Only getPlatformVersion is answered, with a string such as Android 14; any other method gets
   * notImplemented.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    plugin.onReattachedToActivityForConfigChanges(binding)
  }
}
