package wechat.login

/** What WechatLoginManager reports of a QR-code login: the code image to show, or why it failed. */
interface QrcodeLoginCallback {
    fun onQrcode(imgBuf: ByteArray)
    fun onError(error: String)
}
