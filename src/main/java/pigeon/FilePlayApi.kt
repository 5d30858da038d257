package pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.IOException

/**
 * Pigeon-style messages of the practice result page: Dart asks the host to play a span of a
 * recording and hears its progress and measure back.
 */
object FilePlayApi {
    private const val PREFIX = "dev.flutter.pigeon.flutter_sdk_practice.FilePlayApi."

    interface Host {
        @Throws(IOException::class)
        fun playResultAudio(audioPath: String, startTime: Long, endTime: Long, startMeasureId: Long)
        fun stopResultAudio()
    }

    /** Registers [api] on [messenger]; null clears the handlers. */
    fun setUp(messenger: BinaryMessenger, api: Host?) {
        handle(messenger, "playResultAudio", api) { a, args ->
            a.playResultAudio(args[0] as String, (args[1] as Number).toLong(), (args[2] as Number).toLong(),
                (args[3] as Number).toLong())
        }
        handle(messenger, "stopResultAudio", api) { a, _ -> a.stopResultAudio() }
    }

    private fun handle(messenger: BinaryMessenger, name: String, api: Host?, body: (Host, List<Any?>) -> Unit) {
        val channel = BasicMessageChannel<Any>(messenger, PREFIX + name, StandardMessageCodec.INSTANCE)
        if (api == null) {
            channel.setMessageHandler(null)
            return
        }
        channel.setMessageHandler { message, reply ->
            try {
                body(api, (message as? List<Any?>) ?: emptyList())
                reply.reply(listOf(null))
            } catch (e: Throwable) {
                // Pigeon's error reply: message, class name, details.
                reply.reply(listOf(e.toString(), e.javaClass.simpleName, null))
            }
        }
    }

    /** Calls from the host to the Dart page. */
    class FlutterApi(private val messenger: BinaryMessenger) {
        /** The playing position, in milliseconds. */
        fun onProgress(positionMillis: Long, callback: () -> Unit) = send("onProgress", positionMillis, callback)

        fun onMeasureChanged(measureId: Long, callback: () -> Unit) = send("onMeasureChanged", measureId, callback)

        private fun send(name: String, arg: Any?, callback: () -> Unit) {
            BasicMessageChannel<Any>(messenger, "dev.flutter.pigeon.flutter_sdk_practice.FilePlayFlutterApi.$name",
                StandardMessageCodec.INSTANCE).send(listOf(arg)) { callback() }
        }
    }
}
