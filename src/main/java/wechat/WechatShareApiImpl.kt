/*
 * Implements the WeChat share and launch calls that Flutter makes through WechatApi. Each method
 * checks WXManager.isWeChatInstalled() and shows a toast on the current activity when it returns
 * false. Several methods also return silently when no activity is attached. Thumbnails for
 * mini-program and web shares fall back to the drawable resource id from AppConfig.getBizType(),
 * while share images that cannot be decoded cancel the share. Only isWXAppInstalled and jumpMini
 * reply to Flutter.
 */
package wechat

import android.graphics.BitmapFactory
import app.config.AppConfig
import app.util.showToast
import app.wechat.PigeonErrors.ReplyCallback
import app.wechat.PigeonErrors.WechatApi
import com.dorrerix.wechat.WXManager
import plugin.ActivityPluginDelegate
import share.WeChatShare

class WechatShareApiImpl : ActivityPluginDelegate(), WechatApi {
    override fun shareMiniProgramFriend(
        url: String,
        miniId: String,
        path: String,
        bs: ByteArray?,
        title: String
    ) {
        // With no activity nothing happens, not even the toast.
        val activity = currentActivity() ?: return
        if (!WXManager.isWeChatInstalled()) {
            currentActivity()?.showToast("请先安装微信")
            return
        }

        // With no thumbnail bytes, a drawable resource chosen by AppConfig.getBizType() is used
        // instead.
        val bitmap = if (bs == null) {
            BitmapFactory.decodeResource(activity.resources, AppConfig.getBizType())
        } else {
            // decodeByteArray returns null for bytes it cannot decode; the resource image is used
            // then.
            BitmapFactory.decodeByteArray(bs, 0, bs.size)
                ?: BitmapFactory.decodeResource(activity.resources, AppConfig.getBizType())
        }

        WeChatShare.shareMiniProgram(url, miniId, path, title, bitmap);
    }

    override fun isWXAppInstalled(callback: ReplyCallback?) {
        // With a null callback the answer is dropped.
        callback?.reply(WXManager.isWeChatInstalled())
    }

    override fun shareTextCircle(text: String) {
        currentActivity() ?: return
        if (WXManager.isWeChatInstalled()) {
            val weChatShare = WeChatShare
            weChatShare.shareText(text, true)
        } else {
            currentActivity()?.showToast("请先安装微信")
        }
    }

    override fun openCustomServer(corpId: String, url: String) {
        val wxManager = WXManager
        if (wxManager.isWeChatInstalled()) {
            // Needs an attached activity at this point; the !! throws NullPointerException
            // otherwise.
            wxManager.openCustomerService(currentActivity()!!, corpId, url)
        } else {
            currentActivity()?.showToast("请先安装微信")
        }
    }

    override fun shareImgFriend(image: ByteArray) {
        if (WXManager.isWeChatInstalled()) {
            val weChatShare = WeChatShare
            // An image that BitmapFactory cannot decode ends the call with no toast and no share.
            val image = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return
            weChatShare.shareImage(image, false)
        } else {
            currentActivity()?.showToast("请先安装微信")
        }
    }

    override fun shareWebFriend(url: String, title: String, content: String, icon: ByteArray) {
        currentActivity() ?: return
        if (!WXManager.isWeChatInstalled()) {
            currentActivity()?.showToast("请先安装微信")
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
            ?: BitmapFactory.decodeResource(currentActivity()!!.resources, AppConfig.getBizType())
        // The last argument, false here and true in shareWebCircle, is the only difference between
        // the two web shares.
        WeChatShare.shareWebpage(url, title, description = content, bitmap, false)
    }

    override fun shareWebCircle(url: String, title: String, content: String, icon: ByteArray) {
        currentActivity() ?: return
        if (!WXManager.isWeChatInstalled()) {
            currentActivity()?.showToast("请先安装微信")
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
            ?: BitmapFactory.decodeResource(currentActivity()!!.resources, AppConfig.getBizType())
        WeChatShare.shareWebpage(url, title, description = content, bitmap, true)
    }

    override fun jumpMini(ghId: String, path: String, reply: ReplyCallback?) {
        currentActivity() ?: run {
            reply?.reply(null)
            return
        }
        WXManager.let {
            if (!it.isWeChatInstalled()) {
                currentActivity()?.showToast("请先安装微信")
                reply?.reply(null)
                return
            }

            // The launch result is not reported; Flutter receives null whether or not the launch
            // succeeded.
            it.launchMiniProgram(ghId,path)
        }
        // Replies after a launch attempt; the early returns reply before returning as well.
        reply?.reply(null)
    }

    override fun shareTextFriend(text: String) {
        currentActivity() ?: return

        if (!WXManager.isWeChatInstalled()) {
            currentActivity()?.showToast("请先安装微信")
            return
        }

        val weChatShare = WeChatShare

        // false here and true in shareTextCircle is what separates the two text shares.
        weChatShare.shareText(text, false)

    }

    override fun shareImgCircle(image: ByteArray) {
        if (WXManager.isWeChatInstalled()) {
            val weChatShare = WeChatShare
            val image = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return
            // true here versus false in shareImgFriend is the only difference between the two
            // image shares.
            weChatShare.shareImage(image, true)
        } else {
            currentActivity()?.showToast("请先安装微信")
        }
    }

}
