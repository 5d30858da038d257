/*
 * Turns a bitmap or an existing image file into a share request for the Tencent instance kept in
 * QQSdk. A bitmap is first written to a file in the activity cache directory. That file path,
 * QQSdk.appName and the share options then go into a Bundle, which shareToQQ receives along with
 * uiListener, and uiListener only logs the outcome. QQSdk.init must run first, or getTencent()
 * returns null and nothing is shared.
 */
package app.qqshare

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.Logger as L

object QQShareHelper {
    /**
     * Picks the encoder from the file extension, ignoring case: "a.PNG" gives PNG, "a.webp" gives
     * WEBP, and anything else, including no extension, falls back to JPEG.
     */
    private fun getCompressFormat(file: File): Bitmap.CompressFormat {
        val format = file.extension
        if (format.lowercase() == "png") {
            return Bitmap.CompressFormat.PNG

        } else if (format.lowercase() == "webp") {
            return Bitmap.CompressFormat.WEBP
        }
        return Bitmap.CompressFormat.JPEG
    }

    /**
     * Creates any missing parent directories, then overwrites the file with the compressed bitmap;
     * the default format comes from the extension, and 100 is the highest quality. The stream is
     * flushed and closed in finally even when compress throws, and an IOException from opening the
     * file reaches the caller.
     */
    private fun saveBitmap(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat = getCompressFormat(file), quality: Int = 100) {
        file.parentFile?.mkdirs()

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file.absolutePath)
            bitmap.compress(format, quality, fos)
        } finally {
            fos?.flush()
            fos?.close()
        }
    }

    @Throws(IOException::class)
    fun shareImage(activity: Activity, bitmap: Bitmap, hideQzone: Boolean) {
        QQSdk.reset()
        // The millisecond timestamp gives each share its own cache file, and the .jpg name makes
        // saveBitmap encode JPEG.
        val file = File(activity.cacheDir, "qqShareImage${System.currentTimeMillis()}.jpg")
        saveBitmap(bitmap, file)
        shareImageFile(activity, file, hideQzone)
    }

    fun shareImageFile(activity: Activity, imageFile: File, hideQzone: Boolean) {
        QQSdk.reset()
        val bundle = Bundle()
        bundle.putString("imageLocalUrl", imageFile.absolutePath)
        bundle.putString("appName", QQSdk.appName)
        bundle.putInt("req_type", 5)
        bundle.putInt("cflag", 1)

        // Replaces the value put just above: hideQzone true stores 1, and false stores 2.
        bundle.putInt("cflag", if(hideQzone) 1 else 2)

        // If init has not run, getTencent() is null, so nothing is shared and no error is raised.
        QQSdk.getTencent()?.shareToQQ(activity, bundle, uiListener)
    }

    @Throws(IOException::class)
    fun shareWebPage(
        activity: Activity,
        url: String,
        title: String,
        description: String,
        thumbBmp: Bitmap,
        hideQzone: Boolean
    ) {
        QQSdk.reset()
        // The thumbnail goes to its own timestamped JPEG in the cache, and its path is passed as
        // imageLocalUrl below.
        val file = File(activity.cacheDir, "qqShareImage${System.currentTimeMillis()}.jpg")
        saveBitmap(thumbBmp, file)

        val bundle = Bundle()
        bundle.putInt("req_type", 1)
        bundle.putString("title", title)
        bundle.putString("targetUrl", url)
        bundle.putString("summary", description)
        bundle.putString("imageLocalUrl", file.absolutePath)
        bundle.putString("appName", QQSdk.appName)
        bundle.putInt("cflag", if(hideQzone) 1 else 2)

        QQSdk.getTencent()?.shareToQQ(activity, bundle, uiListener)
    }

    /**
     * QQSdk.onActivityResult also routes share results here, but every callback only logs, so
     * callers of the share methods get no success or failure signal.
     */
    val uiListener: IUiListener = object : DefaultUiListener() {
        override fun onCancel() {
            L.d("QQShareLog  onCancel")
        }

        override fun onComplete(response: Any) {
            L.d("QQShareLog  onComplete: $response")
        }

        override fun onError(e: UiError) {
            L.d("QQShareLog  onError: ${e.errorMessage}")
        }

        override fun onWarning(warningCode: Int) {
            L.d("QQShareLog  onWarning: 请授权手Q访问分享的文件的读取权限!")
        }
    }
}
