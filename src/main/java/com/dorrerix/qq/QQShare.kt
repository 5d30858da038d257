/*
 * Shares plain text, images and web links to QQ or Qzone. Text goes straight to the QQ app through
 * an explicit intent. Image and web shares first write a bitmap to a timestamped file under the
 * app's external "Images" directory, then pass that path in a Bundle to the Tencent client held by
 * QQManager. The outcome of those SDK shares is only logged by mShareListener, and nothing is
 * reported back to the caller. QQManager.init must have run first, otherwise getTencent returns
 * null and the SDK share is skipped after the file is written.
 */
package com.dorrerix.qq

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object QQShare {
    private val mShareListener = object : IUiListener {
        override fun onComplete(p0: Any?) {
            Timber.d("onComplete")
        }

        override fun onCancel() {
            Timber.d("onCancel")
        }

        override fun onError(p0: UiError?) {
            Timber.d("onError:$p0")
        }

    }

    fun shareText(context: Context, text: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "纯文字分享")
                putExtra(Intent.EXTRA_TEXT, text)
                // NEW_TASK lets startActivity work when the context is not an Activity, for
                // example an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The explicit component opens QQ's JumpActivity directly, with no chooser; if QQ
                // cannot be started, the exception goes to the catch below.
                component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            }
            context.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Matches the extension without regard to case, so "a.PNG" gives PNG; any other extension, or
     * none at all, gives JPEG.
     */
    private fun compressFormat(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    private fun saveBitmap(
        bitmap: Bitmap,
        destination: File,
        format: Bitmap.CompressFormat = compressFormat(destination),
        quality: Int = 100
    ): Unit = with(destination) {
        // Creates missing parents such as the "tmp" folder, and its result is ignored, so a
        // directory that already exists is fine.
        parentFile?.mkdirs()
        val fos = FileOutputStream(destination.absolutePath)
        try {
            bitmap.compress(format, quality, fos)
        } finally {
            fos.flush()
            fos.close()
        }
    }

    fun shareBitmap(activity: Activity, bitmap: Bitmap, isQzone: Boolean = false) {
        // File treats the leading "/" in the child as relative to the parent, so a time of 123 ms
        // gives <Images>/tmp/shareImage123.jpg.
        val file = File(activity.getExternalFilesDir("Images"), "/tmp/shareImage" + System.currentTimeMillis() + ".jpg")
        saveBitmap(bitmap, file)
        // Qzone receives the path inside an "imageUrl" list through publishToQzone, while QQ
        // receives it as "imageLocalUrl" together with the app name through shareToQQ.
        if (isQzone) {
            val params = Bundle()
            params.putInt("req_type", 3)
            params.putStringArrayList("imageUrl", arrayListOf(file.absolutePath))
            QQManager.getTencent()?.publishToQzone(activity, params, mShareListener)
        } else {
            val params = Bundle()
            params.putString("imageLocalUrl", file.absolutePath)
            params.putInt("req_type", 5)
            params.putString("appName", QQManager.getAppName())
            QQManager.getTencent()?.shareToQQ(activity, params, mShareListener)
        }
    }

    /**
     * The bitmap is saved as the link's thumbnail, and both targets send the same title, targetUrl
     * and summary; only the image key and its form differ between them, as in shareBitmap.
     */
    fun shareWeb(activity: Activity, url: String, title: String, description: String, thumbBmp: Bitmap, isQzone: Boolean = false) {
        val file = File(activity.getExternalFilesDir("Images"), "/tmp/shareImage" + System.currentTimeMillis() + ".jpg")
        saveBitmap(thumbBmp, file)
        if (isQzone) {
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("targetUrl", url)
            params.putString("summary", description)
            params.putStringArrayList("imageUrl", arrayListOf(file.absolutePath))
            QQManager.getTencent()?.shareToQzone(activity, params, mShareListener)
        } else {
            val params = Bundle()
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("targetUrl", url)
            params.putString("summary", description)
            params.putString("imageLocalUrl", file.absolutePath)
            params.putString("appName", QQManager.getAppName())
            QQManager.getTencent()?.shareToQQ(activity, params, mShareListener)
        }
    }
}
