package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import ui.n_2

// Type bytes 129 and 130 tag the custom message classes on the wire.
open class ToggleMessageCodec : n_2() {
    /**
     * Unknown type bytes fall through to the parent codec; a payload that is not a list decodes to
     * null.
     */
    override fun g(type: Byte, buffer: ByteBuffer): Any? {
        when (type) {
            129.toByte() -> {
                return (f(buffer) as? List<Any?>)?.let {
                    ToggleMessage.fromList(it)
                }
            }
            130.toByte() -> {
                return (f(buffer) as? List<Any?>)?.let {
                    IsEnabledMessage.fromList(it)
                }
            }
            else -> return super.g(type, buffer)
        }
    }

    /**
     * Each message is written as its type byte followed by its list form, which the parent
     * encodes.
     */
    override fun p(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
            is ToggleMessage -> {
                // Must stay equal to the byte matched in g, or decoding picks the wrong class.
                stream.write(129)
                p(stream, value.toList())
            }
            is IsEnabledMessage -> {
                stream.write(130)
                p(stream, value.toList())
            }
            else -> super.p(stream, value)
        }
    }
}
