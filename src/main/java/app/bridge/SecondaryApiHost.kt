/*
 * Holds one shared PushLinkerFlutterApi for calling Dart; setUp must run before bridge is read, or
 * the lateinit access throws.
 */
package app.bridge

import app.messages.PushLinkerPigeon.PushLinkerFlutterApi
import io.flutter.plugin.common.BinaryMessenger

abstract class SecondaryApiHost {
    companion object {
        lateinit var bridge: PushLinkerFlutterApi

        fun setUp(argBinaryMessenger: BinaryMessenger) {
            bridge = PushLinkerFlutterApi(argBinaryMessenger)
        }
    }
}
