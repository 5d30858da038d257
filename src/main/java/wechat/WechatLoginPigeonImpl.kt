/*
 * Serves the login half of the Flutter bridge. When attached to an activity, it registers on the
 * default EventBus and starts a QrCodeLoader. The loader's images are sent to Flutter through
 * sendQRImageSuccess, while its errors are only logged. A WechatCodeEvent posted on the bus is
 * forwarded to Flutter as sendCodeSuccess on the main thread. onDetachedFromActivity undoes the
 * registration and cancels the loader, so attach and detach must come in pairs, because EventBus
 * rejects registering the same subscriber twice.
 */
package wechat

import app.wechat.PigeonErrors.WechatLoginApi
import app.wechat.PigeonErrors.WechatLoginFlutterApi
import com.dorrerix.wechat.WXManager
import event.WechatCodeEvent
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import logging.Logger as Log2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plugin.ActivityPluginDelegate
import qrcode.QrCodeCallback
import qrcode.QrCodeLoader

class WechatLoginPigeonImpl(private val binaryMessenger: BinaryMessenger) : ActivityPluginDelegate(), WechatLoginApi {
    private var qrCodeLoader: QrCodeLoader? = null
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        super.onAttachedToActivity(binding)
        EventBus.getDefault().register(this)
        QrCodeLoader().also { qrCodeLoader = it }.load(object : QrCodeCallback {
            override fun onImage(imgBuf: ByteArray) {
                WechatLoginFlutterApi(binaryMessenger).sendQRImageSuccess(imgBuf) {}
            }

            override  fun onError(error: String) {
                Log2.log("kaiwen log wechatGetCodeByQR $error")
            }
        })
    }

    override fun onDetachedFromActivity() {
        super.onDetachedFromActivity()
        EventBus.getDefault().unregister(this)
        qrCodeLoader?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WechatCodeEvent) {
        val codeSuccess = WechatLoginFlutterApi(binaryMessenger)
        codeSuccess.sendCodeSuccess(event.code) {}
    }

    /**
     * Does nothing until onAttachedToActivity has created the loader.
     */
    override fun getCodeByQR() {
        Log2.log("kaiwen log wechatGetCodeByQR ===00")
        qrCodeLoader?.requestCode()
    }

    override fun getCodeByApp() {
        val wxManager = WXManager
        if (wxManager.isWeChatInstalled()) {
            wxManager.loginWithWeChat()
        }

    }
}
