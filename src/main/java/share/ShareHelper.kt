/*
 * There are two share paths. A user's item goes out as a plain-text link through the system
 * chooser. A score's link is either copied to the clipboard or sent to WeChat or QQ with the
 * score's name and cover. Both build the link from Network.baseUrl and the redirect path.
 */
package share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.network.Network
import com.dorrerix.qq.QQShare
import util.ContextToast

/** Shares a score's web link, with its name and cover, to WeChat, QQ or the clipboard. */
object ShareHelper {
    /**
     * Link copies the URL instead of sending it. QZONE reaches the else branch of the channel
     * switch.
     */
    enum class ShareChannel { WECHAT, MOMENTS, QQ, QZONE, Link }

    /** What a shared link opens. */
    enum class Kind { media }

    /** Shares the web link of a user's published item through the system's share sheet. */
    fun share(activity: Activity, userId: String, kind: Kind, id: String) {
        // kind.name forms the query key, so Kind.media gives mediaId.
        val url = Network.baseUrl + "/redirect/sharing/jump?${kind.name}Id=$id&userId=$userId"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // A null chooser title leaves the system's default heading.
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * This suspends while the cover loads through Coil, except for Link, which returns before any
     * loading.
     */
    suspend fun share(activity: Activity, score: MusicScoreEntity, channel: ShareChannel) {
        val url = Network.baseUrl + "/redirect/sharing/jump?MusicId=${score.id}"
        if (channel == ShareChannel.Link) {
            // The clip is labelled with the score's name.
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(score.name, url))
            ContextToast.show(activity, "链接已复制")
            return
        }
        // The app icon stands in when the cover can't be loaded.
        val cover = loadBitmap(activity, score.coverUrl)
            ?: BitmapFactory.decodeResource(activity.resources, R.drawable.icon)
        // The last argument is false for WECHAT and QQ and true for MOMENTS and every other
        // channel.
        when (channel) {
            ShareChannel.WECHAT -> WeChatShare.shareWebpage(url, score.name, "", cover, false)
            ShareChannel.MOMENTS -> WeChatShare.shareWebpage(url, score.name, "", cover, true)
            ShareChannel.QQ -> QQShare.shareWeb(activity, url, score.name, "", cover, false)
            else -> QQShare.shareWeb(activity, url, score.name, "", cover, true)
        }
    }

    /**
     * Returns null for an empty URL or when the result holds no BitmapDrawable, as after a failed
     * load, so the caller falls back to the app icon.
     */
    private suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        if (url.isEmpty()) return null
        val result = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build())
        return (result.drawable as? BitmapDrawable)?.bitmap
    }
}
