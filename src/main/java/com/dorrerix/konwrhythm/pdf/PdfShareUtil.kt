/*
 * Builds a share link for a score, loads its cover as a bitmap, and opens a ShareDialog whose two
 * callbacks send the link through WXShare or QQShare. getBitmap wraps Coil's callback-based
 * loading in a suspend call, so shareScore waits for the image before the dialog appears.
 */
package com.dorrerix.konwrhythm.pdf

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.ui.ShareDialog
import com.dorrerix.network.Network
import com.dorrerix.qq.QQShare
import com.dorrerix.wechat.WXShare

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * When entity is null, the link carries the text null as MusicId and the title is empty.
 */
suspend fun shareScore(activity: Activity, entity: MusicScoreEntity?, shareWay: (String) -> Unit) {
    val url =
        Network.baseUrl + "/redirect/sharing/jump?MusicId=${entity?.id}"
    val name = entity?.name ?: ""
    val imageUrl: String? =
        entity?.coverUrl

    // Fall back to the app icon when the cover could not be loaded
    val bitmap = getBitmap(activity, imageUrl)
        ?: BitmapFactory.decodeResource(activity.resources, R.drawable.icon)
    // Each callback gets a flag from the dialog. True reports pyq or qzone to shareWay and passes
    // true to the share call. False reports wechat or qq.
    ShareDialog(activity, { flag ->
        shareWay.invoke(if (flag) "pyq" else "wechat")
        WXShare.shareWeb(url, name, "", bitmap, flag)
    }, { flag ->
        shareWay.invoke(if (flag) "qzone" else "qq")
        QQShare.shareWeb(activity, url, name, "", bitmap, flag)
    }).show()
}

private suspend fun getBitmap(context: Context, coverUrl: String?): Bitmap? {
    // Suspends until the Coil target fires, and an error resumes with null so shareScore falls
    // back to the icon.
    return suspendCancellableCoroutine { cont ->
        val loader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(coverUrl)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val bitmap = (result as BitmapDrawable).bitmap
                    cont.resume(bitmap)
                }

                override fun onError(error: Drawable?) {
                    cont.resume(null)
                }

                override fun onStart(placeholder: Drawable?) {

                }
            })
            .build()
        loader.enqueue(request)
    }
}
