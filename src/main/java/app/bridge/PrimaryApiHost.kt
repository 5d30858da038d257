/*
 * Holds one shared PrimaryFlutterApi for calling Dart; setUp must run before bridge is read, or
 * the lateinit access throws.
 */
package app.bridge

import app.messages.PrimaryPigeon.PrimaryFlutterApi
import io.flutter.plugin.common.BinaryMessenger

abstract class PrimaryApiHost {
    companion object {
        lateinit var bridge: PrimaryFlutterApi

        fun setUp(argBinaryMessenger: BinaryMessenger) {
            bridge = PrimaryFlutterApi(argBinaryMessenger)
        }
    }
}
