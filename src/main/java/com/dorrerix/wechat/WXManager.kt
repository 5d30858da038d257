/*
 * Holds one shared WeChat API handle and builds the requests the app sends through it: customer
 * service chat, mini program launch, login and payment. regToWx must run first. Until it does,
 * sharedApi is null, every sendReq call is skipped through the safe call, and isWeChatInstalled
 * returns false. Each login stores a fresh random state in loginState so that the answer can be
 * matched to the latest request.
 */
package com.dorrerix.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.config.AppConfig
import java.util.UUID
import com.dorrerix.base.ui.CommonConfirmDialog
import logging.Logger as Log2
import app.logupload.MappedLogger

object WXManager {

    /**
     * Replaced on every regToWx call; the other methods read it without locking.
     */
    private var sharedApi: IWXAPI? = null
    private var registered = false
    private var currentAppId = ""
    private var appName = ""

    /** The state of the latest login request, which WeChat hands back with its answer. */
    var loginState: String? = null
        private set

    fun checkInitialized() {
        // No check is currently performed.
    }

    val api: IWXAPI?
        get() = sharedApi

    val appId: String
        get() = currentAppId

    fun isWeChatInstalled(): Boolean {
        checkInitialized()
        return sharedApi?.isWXAppInstalled ?: false
    }

    fun openCustomerService(context: Context, corpId: String, url: String) {
        checkInitialized()
        // The request is built and sent only when the dialog invokes this callback.
        CommonConfirmDialog(context, content = "此功能需要打开微信") {
            // 打开客服
            val req = WXOpenCustomerServiceChat.Req().apply {
                this.corpId = corpId
                this.url = url
            }
            sharedApi?.sendReq(req)
        }.show()
    }

    fun launchMiniProgram(miniId: String, path: String) {
        checkInitialized()
        val request = WXLaunchMiniProgram.Req()
        request.userName = miniId // 填小程序原始id
        request.path = path   // 拉起小程序页面的可带参路径
        // The mini program type depends only on AppConfig.isHostDebug.
        if (AppConfig.isHostDebug()) {
            request.miniprogramType = 2
        } else {
            request.miniprogramType = 0
        }
        sharedApi?.sendReq(request)
    }

    fun log(msg: String) {
        // Each message goes both to MappedLogger and to the debug log, with the WechatLog prefix
        // on both.
        MappedLogger.sendLogMessage("WechatLog $msg", true)
        Log2.debug("WechatLog $msg")
    }

    fun loginWithWeChat() {
        checkInitialized()
        // send oauth request
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A new random state for each request; WXEntryActivity takes a code only with this state.
        loginState = UUID.randomUUID().toString()
        req.state = loginState
        // This overwrites the state of any earlier login that has not been answered, so only the
        // newest request's answer can match.
        sharedApi?.sendReq(req)
    }

    fun pay(
        appId: String,
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        packageValue: String,
        sign: String
    ) {
        checkInitialized()

        // All payment fields are passed through unchanged; this method does no signing or
        // checking, so the caller must supply a complete signed set.
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.packageValue = packageValue
        req.sign = sign
        sharedApi?.sendReq(req)
    }

    fun regToWx(context: Context, appId: String, appName: String) {
        currentAppId = appId
        WXManager.appName = appName
        // The app is registered right away, and again each time the refresh broadcast below
        // arrives.
        sharedApi = WXAPIFactory.createWXAPI(context, appId, true)
        sharedApi?.registerApp(appId)
        // From Android 14 on, a context-registered receiver for a non-system broadcast must
        // declare an export flag; the exported flag lets broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        sharedApi?.registerApp(appId)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        sharedApi?.registerApp(appId)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
        registered = true
    }
}
