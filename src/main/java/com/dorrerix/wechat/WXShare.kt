/*
 * Builds WeChat share requests for text, a bitmap or a web link and sends them through the API
 * handle held by WXManager. Each method wraps its content in a media object inside a
 * WXMediaMessage, adds a thumbnail for images and links, then fills a SendMessageToWX.Req with a
 * type-tagged transaction id and a chat or timeline scene.
 */
package com.dorrerix.wechat

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

object WXShare {
    private const val THUMB_SIZE = 150
    private const val THUMB_IMAGE_SIZE_32 = 32768

    /**
     * 分享文本
     */
    @JvmStatic
    @JvmOverloads
    fun shareText(text: String, timeLine: Boolean = false) {
        val textObj = WXTextObject()
        textObj.text = text

        val msg = WXMediaMessage(textObj)
        msg.description = text

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("text")
        req.message = msg
        req.scene = getShareScene(timeLine)
        // If the handle is null, the safe call sends nothing and reports nothing.
        WXManager.api?.sendReq(req)
    }

    /**
     * 分享图片
     */
    @JvmStatic
    @JvmOverloads
    fun shareBitmap(bmp: Bitmap, timeLine: Boolean = false) {
        val imageObj = WXImageObject(bmp)

        val msg = WXMediaMessage()
        msg.mediaObject = imageObj

        // Scales to exactly 150x150 whatever the aspect ratio, so a 600x300 picture is squashed
        // into a square.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
        // The caller's bitmap is recycled only after the thumbnail is encoded, because a 150x150
        // picture is its own thumbnail; it must not be drawn or reused after this call.
        bmp.recycle()

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = getShareScene(timeLine)
        // Unlike the other methods, this throws if WXManager.api is null.
        WXManager.api!!.sendReq(req)
    }

    /**
     * 分享网页链接
     */
    @JvmStatic
    @JvmOverloads
    fun shareWeb(
        url: String,
        title: String,
        description: String,
        thumbBmp: Bitmap,
        timeLine: Boolean = false
    ) {
        val webObj = WXWebpageObject()
        webObj.webpageUrl = url

        val msg = WXMediaMessage(webObj)
        msg.title = title
        msg.description = description
        msg.thumbData =
            BitmapUtils.getStaticSizeBitmapByteByBitmap(thumbBmp, THUMB_IMAGE_SIZE_32, Bitmap.CompressFormat.PNG)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = getShareScene(timeLine)
        WXManager.api?.sendReq(req)
    }

    /**
     * True picks the timeline (Moments); false picks a one-to-one chat session.
     */
    private fun getShareScene(timeLine: Boolean): Int {
        return if (timeLine) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
    }

    private fun buildTransaction(type: String?): String {
        // The type gets the current milliseconds appended, so "img" at 12345 gives "img12345". Two
        // calls of the same type in the same millisecond get equal ids.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
