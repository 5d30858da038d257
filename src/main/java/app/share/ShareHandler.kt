/*
 * Receives share calls from the ShareMessages host API, decodes the given bytes into a Bitmap and
 * hands it to QQShareHelper with Qzone not hidden. Without a current activity, each call returns
 * without doing anything.
 */
package app.share

import android.graphics.BitmapFactory
import channel.ShareMessages
import app.config.AppConfig
import plugin.ActivityPluginDelegate
import app.qqshare.QQShareHelper

class ShareHandler : ActivityPluginDelegate(), ShareMessages.ShareHostApi {
    override fun shareWebPage(url: String, title: String, content: String, bs: ByteArray?) {
        if (currentActivity() == null) return

        // A missing or undecodable thumbnail falls back to the drawable whose resource id
        // AppConfig.getBizType() returns.
        val bitmap = if (bs == null) {
            val assets = currentContext()!!.resources
            BitmapFactory.decodeResource(assets, AppConfig.getBizType())
        } else {
            BitmapFactory.decodeByteArray(bs, 0, bs.size)
                ?: BitmapFactory.decodeResource(currentContext()!!.resources, AppConfig.getBizType())
        }
        QQShareHelper.shareWebPage(currentActivity()!!, url, title, content, bitmap, false)
    }

    override fun shareImage(image: ByteArray) {
        if (currentActivity() == null) return

        // Bytes that BitmapFactory cannot decode end the call without sharing or reporting
        // anything.
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return
        QQShareHelper.shareImage(currentActivity()!!, bitmap, false)
    }
}
