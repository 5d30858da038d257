package qrcode

import wechat.login.QrcodeLoginCallback
import wechat.login.WechatLoginManager

/** What a QrCodeLoader reports: the WeChat login QR image, or why none could be had. */
interface QrCodeCallback {
    fun onImage(imgBuf: ByteArray)
    fun onError(error: String)
}

/**
 * Loads the QR code of a WeChat login (WechatLoginManager) for the Flutter login page: load sets
 * where the image goes, each requestCode starts a new login and so a new code, cancel stops it.
 */
class QrCodeLoader {
    private val manager = WechatLoginManager()

    fun load(callback: QrCodeCallback) {
        manager.setCallBack(object : QrcodeLoginCallback {
            override fun onQrcode(imgBuf: ByteArray) = callback.onImage(imgBuf)
            override fun onError(error: String) = callback.onError(error)
        })
    }

    fun requestCode() {
        manager.login()
    }

    fun cancel() {
        manager.cancel()
    }
}
