/*
 * Lets the Flutter side pick a video or photos through Android activities. pickVideo stores the
 * callback and starts a gallery pick for video with request code 4. The activity result must then
 * be passed to onVideoPicked, which copies the chosen content into the activity's cache directory
 * off the UI thread and answers with the copy's path. getPath, getPaths and getPathsWithOptions
 * instead hand off to PhotoPicker and reply with whatever it returns.
 */
package videopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import app.photopicker.PhotoPicker
import app.photopicker.PhotoPickerArg
import plugin.ActivityPluginDelegate
import logging.logException
import logging.logMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videoapi.VideoApis
import java.io.File
import java.io.FileOutputStream

class VideoPicker : ActivityPluginDelegate(), VideoApis.VideoApi {
  /**
   * Kept from pickVideo until the result arrives; a second pickVideo replaces it, so only the
   * latest caller is answered.
   */
  private var resultCallback: VideoApis.Result<String>? = null
  /**
   * Tags the pick intent so onVideoPicked can tell its result apart from other results the
   * activity receives.
   */
  private val requestCode = 4

  fun onVideoPicked(reqCode: Int, resultCode: Int, data: Intent?) {
    // Results with another request code or no intent are ignored and the callback is not
    // called; a cancelled pick answers null.
    if (reqCode == requestCode && resultCode == Activity.RESULT_OK && data != null) {
      data.data?.let { uri ->
        val destFile = getFileFromUri(uri) ?: return
        // Without a lifecycle owner the coroutine never starts, so no copy is made and no answer
        // is sent.
        lifecycleOwner()?.lifecycleScope?.launch {//make these calls off ui thread
          withContext(Dispatchers.IO) {
            // The output is opened first, so the cache file is created or emptied even when the
            // input stream is null and nothing is copied.
            FileOutputStream(destFile).use { fileOut ->
              activity()?.contentResolver?.openInputStream(uri)?.use {
                it.copyTo(fileOut)
              }
            }
          }
          // The path goes back once the copy is complete.
          resultCallback?.success(destFile.path)
        }
      }
    } else if (reqCode == requestCode && resultCode != Activity.RESULT_OK) {
      resultCallback?.success(null)
    }
  }

  override fun pickVideo(callback: VideoApis.Result<String>?) {
    lifecycleOwner()?.lifecycleScope?.launch {
      resultCallback = callback
      // The result of this intent comes back tagged with request code 4, which is what
      // onVideoPicked checks.
      activity()?.startActivityForResult(Intent(Intent.ACTION_PICK).apply {
        setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
      }, requestCode)
    }
  }

  override fun getPath(reason: String, callback: VideoApis.Result<String>?) {
    lifecycleOwner()?.lifecycleScope?.launch {
      val path = PhotoPicker.requestCameraPermission(reason, activity()!!)
      callback?.success(path)
    }
  }

  override fun getPaths(reason: String, callback: VideoApis.Result<List<String>>?) {
    lifecycleOwner()?.lifecycleScope?.launch {
      val paths = PhotoPicker.requestGalleryPermission(reason, activity()!!)
      callback?.success(paths.toList())
    }
  }

  override fun cancel(callback: VideoApis.Result<Void>?) {
  }

  override fun getPathsWithOptions(reason: String, callback: VideoApis.Result<List<String>>?) {
    lifecycleOwner()?.lifecycleScope?.launch {
      val pick = PhotoPickerArg(multiple = true)
      // Passes multiple = true to PhotoPicker, where getPaths passes no pick argument.
      val paths = PhotoPicker.requestGalleryPermission(reason, activity()!!,pick)
      callback?.success(paths.toMutableList())
    }
  }

  /**
   * Derives the cache file from the content's display name; an exception, an empty cursor or a
   * null name column all yield an empty name and thus null.
   */
  private fun getFileFromUri(uri: Uri): File? {
    var fileName = try {
      val filePathColumn = arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME)
      activity()?.contentResolver?.query(uri, filePathColumn, null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) {
          it.getString(0)
        } else {
          ""
        }
      } ?: ""
    } catch (e: java.lang.Exception) {
      e.logException()
      ""
    }
    if (fileName.isEmpty()) {
      logMessage("getLocalFile error $uri")
      return null
    }
    // keep only the last path segment so the copy stays inside the cache directory
    val file = File(activity()!!.cacheDir, File(fileName).name)
    // Files with the same display name map to the same cache path, so a later pick overwrites an
    // earlier copy.
    file.deleteOnExit()
    return file
  }
}
