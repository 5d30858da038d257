/*
 * Routes security requests from Flutter to a SecurityPigeon whose methods answer through a
 * callback, so a reply can arrive after the handler returns. setUp registers the eight channels
 * through handle. That method unpacks arguments, wraps the callback and turns a synchronous throw
 * into an error reply.
 */
package app.messages

import app.messages.CommonApiMessages.ResultCallback
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Pigeon-style host API of the base security calls (captcha, decryption, signature check): each
 * method on its own channel, the reply [result] or [message, code, details].
 */
interface SecurityPigeon {
    fun sendVerifyCode(mobile: String, isBind: Boolean, result: ResultCallback<Any>)
    fun closeAccount(result: ResultCallback<Any>)
    fun decryptSmartScore(bytes: ByteArray, result: ResultCallback<Any>)
    fun readEncryptedFile(isAssets: Boolean, path: String, result: ResultCallback<Any>)
    fun verifySignature(content: String, sign: String, result: ResultCallback<Any>)
    fun decryptFile(encryptedFilePath: String, decryptedFilePath: String, result: DoneCallback)
    fun encryptString(str: String, result: ResultCallback<Any>)
    fun decryptString(str: String, result: ResultCallback<Any>)

    companion object {
        private const val PREFIX = "dev.flutter.pigeon.flutter_sdk_base.SecurityPigeon."

        /** Registers [api] on [messenger]; null clears the handlers. */
        fun setUp(messenger: BinaryMessenger, api: SecurityPigeon?) {
            handle(messenger, "sendVerifyCode", api) { a, args, r -> a.sendVerifyCode(args[0] as String, args[1] as Boolean, r) }
            handle(messenger, "closeAccount", api) { a, _, r -> a.closeAccount(r) }
            handle(messenger, "decryptSmartScore", api) { a, args, r -> a.decryptSmartScore(args[0] as ByteArray, r) }
            handle(messenger, "readEncryptedFile", api) { a, args, r -> a.readEncryptedFile(args[0] as Boolean, args[1] as String, r) }
            handle(messenger, "verifySignature", api) { a, args, r -> a.verifySignature(args[0] as String, args[1] as String, r) }
            // DoneCallback has no value, so completion is forwarded as Unit, which handle sends as
            // [null].
            handle(messenger, "decryptFile", api) { a, args, r ->
                a.decryptFile(args[0] as String, args[1] as String) { r.onResult(Unit) }
            }
            handle(messenger, "encryptString", api) { a, args, r -> a.encryptString(args[0] as String, r) }
            handle(messenger, "decryptString", api) { a, args, r -> a.decryptString(args[0] as String, r) }
        }

        private fun handle(
            messenger: BinaryMessenger, name: String, api: SecurityPigeon?,
            body: (SecurityPigeon, List<Any?>, ResultCallback<Any>) -> Unit
        ) {
            // StandardMessageCodec.INSTANCE is shared by all these channels; it decodes byte lists
            // as ByteArray.
            val channel = BasicMessageChannel<Any>(messenger, PREFIX + name, StandardMessageCodec.INSTANCE)
            if (api == null) {
                channel.setMessageHandler(null)
                return
            }
            channel.setMessageHandler { message, reply ->
                try {
                    // A message that is not a list becomes an empty list, so the first args access
                    // throws IndexOutOfBoundsException and the catch replies with an error.
                    body(api, (message as? List<Any?>) ?: emptyList()) { reply.reply(listOf(it.takeUnless { it == Unit })) }
                } catch (e: Throwable) {
                    // Only exceptions thrown before the api method returns reach here; the details
                    // slot is null, unlike wrapError in the Java classes.
                    reply.reply(listOf(e.toString(), e.javaClass.simpleName, null))
                }
            }
        }
    }
}
