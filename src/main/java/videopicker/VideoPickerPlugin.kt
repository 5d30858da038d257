/*
 * Hooks the video picker into the Flutter plugin lifecycle. Attaching to the engine registers one
 * lazily created VideoPicker as the VideoApi handler, and detaching passes null in its place. Each
 * activity attach adds listeners that forward activity results to the video picker, PermissionUtil
 * and PhotoPicker, and permission results to PermissionUtil. It then hands the binding to the
 * handler.
 */
package videopicker

import app.permission.PermissionUtil
import app.photopicker.PhotoPicker
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import videoapi.VideoApis

class VideoPickerPlugin : FlutterPlugin, ActivityAware {
  /**
   * A single instance serves both the message channel and the activity callbacks, so the stored
   * pick callback and the attached activity belong to the same object.
   */
  private val handler by lazy { VideoPicker() }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    binding.addActivityResultListener { requestCode, resultCode, data ->
      handler.onVideoPicked(requestCode, resultCode, data)
      // The photo picks (getPath, getPaths) wait for their permission and pick results here.
      PermissionUtil.onActivityResult(binding.activity, requestCode, resultCode, data)
      PhotoPicker.onActivityResult(binding.activity, requestCode, resultCode, data)
      // Returning false leaves the result unclaimed, so any other listeners on the activity still
      // receive it.
      false
    }
    binding.addRequestPermissionsResultListener { requestCode, permissions, grantResults ->
      PermissionUtil.onRequestPermissionsResult(binding.activity, requestCode, permissions, grantResults)
      false
    }
    handler.onAttachedToActivity(binding)
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    VideoApis.VideoApi.setUp(flutterPluginBinding.binaryMessenger,handler)
  }

  override fun onDetachedFromActivity() {
    handler.onDetachedFromActivity()
  }

  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    VideoApis.VideoApi.setUp(binding.binaryMessenger,null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    // Reattaching after a configuration change goes through the same path as a first attach and
    // adds a new set of listeners.
    onAttachedToActivity(binding)
  }

}
