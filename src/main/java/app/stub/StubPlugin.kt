package app.stub

import qi.c_2

/**
 * Every engine and activity callback is empty, so attaching or detaching this plugin has no
 * effect.
 */
class StubPlugin : pi.a_2, qi.a_2 {
    override fun onAttachedToEngine(flutterPluginBinding: pi.a_2.b_2) {
    }

    override fun onDetachedFromEngine(binding: pi.a_2.b_2) {
    }

    override fun onAttachedToActivity(binding: c_2) {
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: c_2) {
    }

    override fun onDetachedFromActivity() {
    }
}
