package permission

import api.UploadApi
import io.flutter.plugin.common.BinaryMessenger

abstract class UploadBridge {
    companion object {
        /**
         * Must be set through createBridge before any access, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bridge: UploadApi.UploadFlutterApi
            private set

        fun createBridge(argBinaryMessenger: BinaryMessenger) {
            bridge = UploadApi.UploadFlutterApi(argBinaryMessenger)
        }
    }
}
