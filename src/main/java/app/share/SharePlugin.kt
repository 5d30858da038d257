package app.share

import channel.ShareMessages
import qi.c_2

class SharePlugin : pi.a_2, qi.a_2 {

    private val handler by lazy { ShareHandler() }

    override fun onAttachedToEngine(flutterPluginBinding: pi.a_2.b_2) {
        // The handler is created lazily on first attach and reused if the plugin attaches to an
        // engine again.
        ShareMessages.ShareHostApi.setUp(flutterPluginBinding.b(), handler)
    }

    override fun onDetachedFromEngine(binding: pi.a_2.b_2) {
        // Passing null removes the handler from this messenger.
        ShareMessages.ShareHostApi.setUp(binding.b(), null)
    }

    override fun onAttachedToActivity(binding: c_2) {
        handler.onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Only this detach reaches the handler; the other activity callbacks are empty.
        handler.onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: c_2) {
    }

    override fun onDetachedFromActivity() {
    }
}
