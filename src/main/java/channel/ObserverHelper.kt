package channel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Pigeon-style host side of [InstrumentPicker]: each message arrives on its own channel and is answered empty. */
object ObserverHelper {
    private const val PREFIX = "dev.flutter.pigeon.flutter_knowrhythm.InstrumentPicker."

    /** Registers [listener] on [messenger]; null clears the handlers. */
    fun setUp(messenger: BinaryMessenger, listener: InstrumentPicker.Listener?) {
        handle(messenger, "onInstrumentSelected", listener) { l, args -> l.onInstrumentSelected(args[0] as String) }
        handle(messenger, "onNavigate", listener) { l, args -> l.onNavigate((args[0] as Number).toLong()) }
    }

    private fun handle(
        messenger: BinaryMessenger, name: String, listener: InstrumentPicker.Listener?,
        call: (InstrumentPicker.Listener, List<Any?>) -> Unit
    ) {
        val channel = BasicMessageChannel<Any>(messenger, PREFIX + name, StandardMessageCodec.INSTANCE)
        channel.setMessageHandler(listener?.let {
            BasicMessageChannel.MessageHandler<Any> { message, reply ->
                call(it, message as List<Any?>)
                reply.reply(listOf(null))
            }
        })
    }
}
