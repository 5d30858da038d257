package permission

import api.RecordApi
import io.flutter.plugin.common.BinaryMessenger

abstract class RecordBridge {
    companion object {
        /**
         * Must be set through createBridge before any access, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bridge: RecordApi.RecordFlutterApi
            private set

        fun createBridge(argBinaryMessenger: BinaryMessenger) {
            bridge = RecordApi.RecordFlutterApi(argBinaryMessenger)
        }
    }
}
