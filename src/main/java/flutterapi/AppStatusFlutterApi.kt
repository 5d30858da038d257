package flutterapi

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Pigeon-style calls from the host to Dart: the app went to the background or came back. */
class AppStatusFlutterApi(private val messenger: BinaryMessenger) {
    fun onBackground(callback: () -> Unit) = send("onBackground", callback)

    fun onForeground(callback: () -> Unit) = send("onForeground", callback)

    private fun send(name: String, callback: () -> Unit) {
        BasicMessageChannel<Any>(messenger, "dev.flutter.pigeon.flutter_sdk_practice.AppStatusFlutterApi.$name",
            StandardMessageCodec.INSTANCE).send(null) { callback() }
    }
}
