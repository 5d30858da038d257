/*
 * Holds one process-wide Flutter API for recording callbacks. createBridge must run before bridge
 * is read, or the lateinit read throws.
 */
package permission

import app.bridge2.RecordPigeonUtils
import io.flutter.plugin.common.BinaryMessenger

abstract class RecordBridge {
    companion object {
        lateinit var bridge: RecordPigeonUtils.RecordFlutterApi
            private set

        fun createBridge(argBinaryMessenger: BinaryMessenger) {
            bridge = RecordPigeonUtils.RecordFlutterApi(argBinaryMessenger)
        }
    }
}
