/*
 * Flutter plugin entry that wires the share and login implementations to their Pigeon channels
 * when the engine attaches and clears them when it detaches. Activity lifecycle calls are
 * forwarded to both; shareApi is created lazily, on its first use in onAttachedToEngine. Detaching
 * for a configuration change forwards nothing, while reattaching forwards to both.
 * WechatLoginPigeonImpl does not override the reattach call, so its EventBus registration and QR
 * loader from the first attach remain.
 */
package wechat

import app.wechat.PigeonErrors.WechatApi
import app.wechat.PigeonErrors.WechatLoginApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class WechatLoginPlugin: FlutterPlugin, ActivityAware {

    private val shareApiLazy = lazy { WechatShareApiImpl() }
    private val shareApi by shareApiLazy
    private lateinit var wechatLoginPigeonImpl: WechatLoginPigeonImpl

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        wechatLoginPigeonImpl = WechatLoginPigeonImpl(flutterPluginBinding.binaryMessenger)
        WechatApi.setUp(flutterPluginBinding.binaryMessenger, shareApi)
        WechatLoginApi.setUp(flutterPluginBinding.binaryMessenger, wechatLoginPigeonImpl)
        WechatLoginApi.setUp(flutterPluginBinding.binaryMessenger, wechatLoginPigeonImpl)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        shareApi.onAttachedToActivity(binding)
        wechatLoginPigeonImpl.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        shareApi.onReattachedToActivityForConfigChanges(binding)
        wechatLoginPigeonImpl.onReattachedToActivityForConfigChanges(binding)
    }

    override fun onDetachedFromActivity() {
        shareApi.onDetachedFromActivity()
        wechatLoginPigeonImpl.onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        WechatApi.setUp(binding.binaryMessenger, null)
        WechatLoginApi.setUp(binding.binaryMessenger, null)
    }
}
