/*
 * Holds one shared Flutter callback API; call init before reading bridge, or access throws.
 */
package login

import io.flutter.plugin.common.BinaryMessenger

object BridgeRegistry {
    lateinit var bridge: OneKeyLoginMessages.OneKeyLoginFlutterApi

    fun init(binaryMessenger: BinaryMessenger) {
        bridge = OneKeyLoginMessages.OneKeyLoginFlutterApi(binaryMessenger)
    }
}
