/*
 * Builds WeChat share requests for images, mini programs, text and web pages and sends them
 * through WXManager.api. Every share method calls WXManager.checkInitialized first and wraps its
 * content object in a WXMediaMessage. It then sends a SendMessageToWX.Req whose transaction is a
 * type prefix plus the current millisecond time. Image, text and webpage shares pick timeline or
 * chat through toScene, while mini programs always go to a chat.
 */
package share

import android.graphics.Bitmap
import app.config.AppConfig
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.dorrerix.wechat.WXManager

object WeChatShare {
    /**
     * 分享marker
     */
    fun makeTransaction(transaction: String?) = if (transaction == null) {
        System.currentTimeMillis().toString()
    } else {
        "$transaction${System.currentTimeMillis()}"
    }

    /**
     * true sends to the timeline, false to a single chat session.
     */
    fun toScene(isTimeline: Boolean) = if (isTimeline) {
        SendMessageToWX.Req.WXSceneTimeline
    } else {
        SendMessageToWX.Req.WXSceneSession
    }

    fun shareImage(bmp: Bitmap, isTimeline: Boolean) {
        WXManager.checkInitialized()
        // The full image is handed to WXImageObject before the recycle further down.
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage().apply {
            mediaObject = imgObj
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            // The thumbnail is recycled once encoded.
            thumbData = BitmapEncoder.toPngBytes(thumbBmp, true)
            // The caller's bitmap is recycled after that (a 150x150 picture is its own thumbnail),
            // so it must not be used after calling shareImage.
            bmp.recycle()
        }
        val req = SendMessageToWX.Req().apply {
            transaction = makeTransaction("img")
            message = msg
            scene = toScene(isTimeline)
        }

        // Unlike the other share methods, this dereferences api with !!, so it throws when api is
        // null.
        WXManager.api!!.sendReq(req)
    }

    fun shareMiniProgram(
        url: String,
        miniId: String,
        path: String,
        title: String,
        thumbBmp: Bitmap
    ) {
        WXManager.checkInitialized()

        val miniProgramObj = WXMiniProgramObject().apply {
            webpageUrl = url
            // The type follows AppConfig.isHostDebug, not a parameter.
            miniprogramType = if (AppConfig.isHostDebug()) {
                2 // 体验版
            } else 0 // 正式版
            userName = miniId// 小程序原始id
            this.path = path//小程序页面路径
        }
        val msg = WXMediaMessage(miniProgramObj).apply {
            this.title = title // 小程序消息title
            // The size limit passed is 128 * 1024 = 131072 bytes.
            thumbData = ImageCompressor.compress(
                thumbBmp, 128 * 1024, // 小程序消息封面图片，小于128k
                Bitmap.CompressFormat.PNG
            )
        }
        val req = SendMessageToWX.Req().apply {
            transaction = makeTransaction("miniProgram")
            message = msg
            // The scene is fixed to a chat; this method takes no isTimeline flag.
            scene = SendMessageToWX.Req.WXSceneSession  // 分享到会话
        }
        WXManager.api?.sendReq(req)
    }

    fun shareText(text: String, isTimeline: Boolean) {
        WXManager.checkInitialized()
        val textObject = WXTextObject().apply {
            this.text = text
        }
        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            // The same text also fills description.
            description = text
        }
        val req = SendMessageToWX.Req().apply {
            transaction = makeTransaction("text")
            message = msg
            scene = toScene(isTimeline)
        }
        WXManager.api?.sendReq(req)
    }

    fun shareWebpage(url: String, title: String, description: String, thumbBmp: Bitmap, isTimeline: Boolean) {
        WXManager.checkInitialized()

        val webpageObject = WXWebpageObject().apply {
            webpageUrl = url
        }
        val msg = WXMediaMessage(webpageObject).apply {
            this.title = title // 网页消息title
            this.description = description// 网页消息desc
            // The limit passed is 32 * 1024 = 32768 bytes, a quarter of the mini-program cover's
            // limit.
            thumbData = ImageCompressor.compress(
                thumbBmp, 32 * 1024, // 内容缩略图不能大于32k
                Bitmap.CompressFormat.PNG
            )
        }
        val req = SendMessageToWX.Req().apply {
            transaction = makeTransaction("webpage")
            message = msg
            scene = toScene(isTimeline)
        }
        // A null api skips the send without error.
        WXManager.api?.sendReq(req)
    }
}
