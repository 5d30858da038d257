package com.dorrerix.konwrhythm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrerix.wechat.WXManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import payevent.PayResultEvent

/**
 * The screen WeChat's SDK opens in this app's package (`<app id>.wxapi.WXPayEntryActivity`) when a
 * WeChat payment ends. The outcome goes out as a PayResultEvent with WeChat's error code (0 paid,
 * -2 cancelled); the pay plug-in still has the server confirm the order.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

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
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(
                PayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errCode, resp.errStr)
            )
        }
    }
}
