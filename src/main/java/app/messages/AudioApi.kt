/*
 * Registers the base audio player's host methods on Flutter message channels: setUp hands each
 * method name to handle, which opens a channel under the shared prefix and, for a non-null host,
 * decodes the argument list and calls the host with a result object. A throw from that call is
 * sent back as an error, and a null host removes every handler.
 */
package app.messages

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Pigeon-style host API of the base audio player: play a Flutter asset, a file or a URL. A play
 * call replies when playback ends (playUrl: with the duration in milliseconds); the reply is
 * [result] or [message, code, details].
 */
class AudioApi {
    interface AudioResult {
        fun success(result: Any?)
        fun error(error: Throwable)
    }

    interface AudioHost {
        fun playAsset(path: String, callback: AudioResult?)
        fun playPackageAsset(path: String, packageName: String, callback: AudioResult?)
        fun playAssetSeek(path: String, positionMillis: Long, callback: AudioResult?)
        fun playUrl(path: String, callback: AudioResult?)
        fun playFile(path: String, callback: AudioResult?)
        fun seekPlayer(path: String, positionMillis: Long, callback: AudioResult?)
        fun stop()

        companion object {
            private const val PREFIX = "dev.flutter.pigeon.flutter_sdk_base.AudioHost."

            /** Registers [api] on [messenger]; null clears the handlers. */
            fun setUp(messenger: BinaryMessenger, api: AudioHost?) {
                handle(messenger, "playAsset", api) { a, args, r -> a.playAsset(args[0] as String, r) }
                handle(messenger, "playPackageAsset", api) { a, args, r -> a.playPackageAsset(args[0] as String, args[1] as String, r) }
                // Under the standard codec a number may arrive as Int or Long depending on its
                // size, so it is read through Number.
                handle(messenger, "playAssetSeek", api) { a, args, r -> a.playAssetSeek(args[0] as String, (args[1] as Number).toLong(), r) }
                handle(messenger, "playUrl", api) { a, args, r -> a.playUrl(args[0] as String, r) }
                handle(messenger, "playFile", api) { a, args, r -> a.playFile(args[0] as String, r) }
                handle(messenger, "seekPlayer", api) { a, args, r -> a.seekPlayer(args[0] as String, (args[1] as Number).toLong(), r) }
                // The host's stop takes no callback, so its reply is sent here at once with a null
                // result.
                handle(messenger, "stop", api) { a, _, r -> a.stop(); r.success(null) }
            }

            private fun handle(
                messenger: BinaryMessenger, name: String, api: AudioHost?,
                body: (AudioHost, List<Any?>, AudioResult) -> Unit
            ) {
                val channel = BasicMessageChannel<Any>(messenger, PREFIX + name, StandardMessageCodec.INSTANCE)
                if (api == null) {
                    channel.setMessageHandler(null)
                    return
                }
                channel.setMessageHandler { message, reply ->
                    val result = object : AudioResult {
                        override fun success(result: Any?) = reply.reply(listOf(result))
                        // The details slot stays null, unlike the stack trace text that
                        // AnalyticsApiSetup sends.
                        override fun error(error: Throwable) =
                            reply.reply(listOf(error.toString(), error.javaClass.simpleName, null))
                    }
                    try {
                        // A message that is not a list becomes an empty list, so a host reading
                        // args[0] then throws into the catch below.
                        body(api, (message as? List<Any?>) ?: emptyList(), result)
                    } catch (e: Throwable) {
                        // Casting and indexing happen inside body, so their failures also come
                        // back as error replies.
                        result.error(e)
                    }
                }
            }
        }
    }
}
