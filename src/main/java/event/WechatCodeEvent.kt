package event

/** Posted on the EventBus with the code of a WeChat login the user authorised (in WeChat or by its QR code). */
class WechatCodeEvent(val code: String)
