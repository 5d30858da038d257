/*
 * Holds one shared Flutter API for upload callbacks. It is set by createBridge, which must run
 * before any read of bridge.
 */
package permission

import app.bridge2.UploadPigeonUtils
import io.flutter.plugin.common.BinaryMessenger

abstract class UploadBridge {
    companion object {
        lateinit var bridge: UploadPigeonUtils.UploadFlutterApi
            private set

        fun createBridge(argBinaryMessenger: BinaryMessenger) {
            bridge = UploadPigeonUtils.UploadFlutterApi(argBinaryMessenger)
        }
    }
}
