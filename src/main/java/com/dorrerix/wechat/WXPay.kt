/*
 * Creates WeChat payment orders, then either passes the returned fields to WXManager.pay for
 * in-app payment or opens a QR code payment screen. For QR payment, showQrCodePay creates a
 * "wxpay_native" order, builds a JSON payload from the order's price and code URL plus any texts
 * the server supplies, starts polling, and then launches QRCodePayActivity. The inner observer
 * stores the order number, owner and URL, checks the order status every three seconds, posts
 * PaySuccessEvent when the server reports success, and stops polling on ON_DESTROY. An empty url
 * argument falls back to baseHost + "/goods".
 */
package com.dorrerix.wechat

import app.network.request.CallParams
import app.network.request.GetRequest
import app.network.request.PostRequest
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.dorrerix.wechat.entity.QRCodePayEntity
import com.dorrerix.wechat.entity.QRCodePayInfo
import com.dorrerix.wechat.entity.WXPayEntity
import com.dorrerix.wechat.qrcore.QRCodePayActivity
import app.config.AppConfig
import app.util.LanguageManager
import app.util.MoshiProvider
import app.util.launchSafely
import network2.NetworkConfig
import network2.execute
import java.util.Timer
import java.util.TimerTask
import logging.Logger as Log2
import event.PaySuccessEvent
import org.greenrobot.eventbus.EventBus

class WXPay {
    /**
     * With a baseHost of H, this returns H/goods, so createOrder posts to H/goods/order.
     */
    private fun getGoodsUrl(): String {
        return NetworkConfig.baseHost + "/goods";
    }

    private suspend fun buildQrPayInfo(entity: WXPayEntity): String {
        val url = entity.codeUrl;
        val qrCodePayInfo = QRCodePayInfo(entity.price, url)
        // The ticket picks the English or the default configuration set, based on LanguageManager.
        val ticket = if (LanguageManager.isEnglish()) "xw_p_config_en" else "xw_p_config"

        try {
            val baseUrl = AppConfig.getBaseUrl()
            val infoMap = NetworkConfig.execute<Map<String, String>>(
                GetRequest(CallParams(baseUrl + "/configuration", mapOf("appId" to 301, "ticket" to ticket), false, false))
            );
            // Only override the defaults with values the server actually sent
            infoMap["gammaTitle"]?.let { qrCodePayInfo.leaveDialogTitle = it };
            infoMap["gammaBTxt"]?.let { qrCodePayInfo.tips = it };
            infoMap["gammaPopT"]?.let { qrCodePayInfo.title = it };
            infoMap["gammaPopL"]?.let { qrCodePayInfo.leaveDialogLeft = it };
            infoMap["gammaPopR"]?.let { qrCodePayInfo.leaveDialogRight = it };
        } catch (e: Exception) {
            // The exception is only logged, so the QR screen still opens with the default texts
            // plus the price and codeUrl.
            WXManager.log("获取二维码支付页面配置信息失败: ticket=$ticket, error=$e");
        }

        val adapter = MoshiProvider.createMoshi().adapter(QRCodePayInfo::class.java)
        return adapter.toJson(qrCodePayInfo)
    }

    /**
     * An empty url selects getGoodsUrl(). payType is sent as payChannel. Errors from execute reach
     * the caller.
     */
    suspend fun createOrder(orderNo: String, payType: String, url: String): WXPayEntity {
        WXManager.checkInitialized()
        val baseUrl = if (url.isEmpty()) getGoodsUrl() else url
        val api = baseUrl + "/order"
        val Obj = NetworkConfig.execute<WXPayEntity>(
            PostRequest(CallParams(api, mapOf("orderNo" to orderNo, "payChannel" to payType), true, false))
        )
        return Obj;
    }


    suspend fun payByWxPay(orderNo: String,url: String) {
        WXManager.checkInitialized()
        val resp = createOrder(orderNo, "wxpay",url)
        WXManager.pay(
            resp.appId,
            resp.mchId,
            resp.prepayId,
            resp.nonceStr,
            resp.timestamp,
            resp.packageX,
            resp.sign
        );
    }


    /**
     * Order creation and payload building run before polling starts, so if either one throws, no
     * timer is created and no activity is launched.
     */
    suspend fun showQrCodePay(
        context: Context,
        owner: LifecycleOwner,
        observer: QrCorePayLifecycleObserver,
        orderNo: String,
        url: String
    ) {
        WXManager.checkInitialized()
        val resp = createOrder(orderNo, "wxpay_native", url);
        val data = buildQrPayInfo(resp);
        observer.startPolling(orderNo, owner, url);
        QRCodePayActivity.start(context, data);
    }


    inner class QrCorePayLifecycleObserver: LifecycleObserver {
        private var timer: Timer? = null;
        private var lifecycleOwner: LifecycleOwner? = null;
        private var orderNo: String = "";
        private var url: String = "";

        /**
         * This runs on the Timer thread and only launches a coroutine in the owner's
         * lifecycleScope, so it does nothing while lifecycleOwner is null. A response that is not
         * a success leaves the timer running for the next tick.
         */
        private fun checkPayStatus() {
            Log2.log("QrCorePayLifecycleObserver check $orderNo $lifecycleOwner")
            lifecycleOwner?.lifecycleScope?.launchSafely {
                val resp = queryOrderStatus(orderNo, url)
                Log2.log("QrCorePayLifecycleObserver checkQRPayStatus $resp")
                if (resp.success) {
                    EventBus.getDefault().post(PaySuccessEvent.SUCCESS);
                    stopPolling();
                }
            }
        }

        private suspend fun queryOrderStatus(orderNo:String,url: String): QRCodePayEntity {
            WXManager.checkInitialized()
            val baseUrl = if (url.isEmpty()) getGoodsUrl() else url
            // For example, a base of H/goods and order 42 give H/goods/order/42/status.
            val api = "$baseUrl/order/$orderNo/status"
            val resp = NetworkConfig.execute<QRCodePayEntity>(
                GetRequest(CallParams(api, mapOf<String, Any>(), true, false))
            )
            return resp
        }

        /**
         * Each call overwrites the order, owner and url, but a timer is created only if none
         * exists, so calling again while polling moves the running timer to the new order.
         */
        fun startPolling(orderNo:String,lifecycleOwner: LifecycleOwner,url:String) {
            this.orderNo = orderNo;
            this.lifecycleOwner = lifecycleOwner;
            this.url = url;
            if (timer == null) {
                // Poll the order status every 3 seconds until it is stopped
                val timer = Timer(false);
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        checkPayStatus()
                    }
                }, 3 * 1000L, 3 * 1000L);
                this.timer = timer;
            }
        }
        fun stopPolling() {
            timer?.cancel();
            // A cancelled java.util.Timer cannot schedule again, so it is cleared here to let
            // startPolling create a new one.
            timer = null;
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Log2.log("QrCorePayLifecycleObserver onDestroy")
            stopPolling();
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            Log2.log("QrCorePayLifecycleObserver onStart")
            // After returning to the foreground, the status is checked at once instead of waiting
            // for the next tick, but only while polling is active.
            if (timer != null) {
                checkPayStatus();
            }
        }
    }

}
