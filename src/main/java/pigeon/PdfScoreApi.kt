/*
 * Connects the Flutter score page to a HostApi: setUp opens one channel per method under a shared
 * prefix and routes each message to its method. Plain methods are answered as soon as the call
 * returns; result methods get a Result and are answered only when the host calls success, possibly
 * later. Passing null unregisters all eight channels.
 */
package pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Pigeon-style messages between the Flutter PDF score page and its host activity. */
class PdfScoreApi {
    interface Result<T> {
        fun success(result: T)
    }

    /** Handler of the messages from Flutter; each one arrives on its own channel. */
    interface HostApi {
        fun onRecordStart()
        fun onRecordStop()
        fun saveLocalData(json: String)
        fun loadLocalData(result: Result<String>)
        fun queryRecording(result: Result<Boolean>)
        fun onCheckRecordPermission(result: Result<Boolean>)
        fun openCommunity()
        fun startRename(result: Result<String>)

        companion object {
            private const val PREFIX = "dev.flutter.pigeon.flutter_knowrhythm.PdfScoreApi."

            /** Registers [api] on [messenger]; null clears the handlers. */
            fun setUp(messenger: BinaryMessenger, api: HostApi?) {
                // Methods without a result reply at once with an empty answer.
                fun plain(name: String, call: (HostApi, List<Any?>) -> Unit) =
                    handle(messenger, name, api) { a, args, reply -> call(a, args); reply.reply(listOf(null)) }

                // No reply here: the channel's reply waits inside the Result, so a host that never
                // calls success leaves the Flutter call unanswered.
                fun <T> withResult(name: String, call: (HostApi, Result<T>) -> Unit) =
                    handle(messenger, name, api) { a, _, reply ->
                        call(a, object : Result<T> {
                            // Success is sent as the one-element list [result].
                            override fun success(result: T) = reply.reply(listOf(result))
                        })
                    }
                plain("onRecordStart") { a, _ -> a.onRecordStart() }
                plain("onRecordStop") { a, _ -> a.onRecordStop() }
                // A missing or non-string first argument throws, and handle answers that with an
                // error reply.
                plain("saveLocalData") { a, args -> a.saveLocalData(args[0] as String) }
                plain("openCommunity") { a, _ -> a.openCommunity() }
                withResult<String>("loadLocalData") { a, r -> a.loadLocalData(r) }
                withResult<Boolean>("queryRecording") { a, r -> a.queryRecording(r) }
                withResult<Boolean>("onCheckRecordPermission") { a, r -> a.onCheckRecordPermission(r) }
                withResult<String>("startRename") { a, r -> a.startRename(r) }
            }

            private fun handle(
                messenger: BinaryMessenger, name: String, api: HostApi?,
                body: (HostApi, List<Any?>, BasicMessageChannel.Reply<Any>) -> Unit
            ) {
                // Channel name is PREFIX plus the method name, which the Dart side must use
                // exactly.
                val channel = BasicMessageChannel<Any>(messenger, PREFIX + name, StandardMessageCodec.INSTANCE)
                if (api == null) {
                    channel.setMessageHandler(null)
                    return
                }
                channel.setMessageHandler { message, reply ->
                    try {
                        // A null or non-list message becomes an empty list, so a method needing
                        // arguments fails with an index error that the catch reports.
                        body(api, (message as? List<Any?>) ?: emptyList(), reply)
                    } catch (e: Throwable) {
                        // Pigeon's error reply: message, class name, details.
                        reply.reply(listOf(e.toString(), e.javaClass.simpleName, null))
                    }
                }
            }
        }
    }
}
