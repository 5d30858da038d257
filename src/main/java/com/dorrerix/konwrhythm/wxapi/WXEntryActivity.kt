package com.dorrerix.konwrhythm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrerix.base.event.WXLoginEvent
import com.dorrerix.wechat.WXManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import event.WechatCodeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The screen WeChat's SDK opens in this app's package (`<app id>.wxapi.WXEntryActivity`) with the
 * answer to a request the app sent. An authorised login that carries the state of the latest request hands its code on as a WXLoginEvent (the
 * native login screens) and a WechatCodeEvent (the Flutter login page), a cancelled one is posted as it came; the screen shows nothing
 * and closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXManager.api?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXManager.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state == WXManager.loginState) {
            EventBus.getDefault().post(WXLoginEvent(resp.code))
            EventBus.getDefault().post(WechatCodeEvent(resp.code))
        } else if (resp is SendAuth.Resp) {
            // Cancelled, denied or not the answer to the latest request: a bind that waits for the
            // code stops waiting.
            EventBus.getDefault().post(resp)
        }
    }
}
