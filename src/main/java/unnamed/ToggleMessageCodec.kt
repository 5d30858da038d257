package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import io.flutter.plugin.common.StandardMessageCodec

// Type bytes 129 and 130 tag the custom message classes on the wire.
open class ToggleMessageCodec : StandardMessageCodec() {
    /**
     * Unknown type bytes fall through to the parent codec; a payload that is not a list decodes to
     * null.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        when (type) {
            129.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    ToggleMessage.fromList(it)
                }
            }
            130.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    IsEnabledMessage.fromList(it)
                }
            }
            else -> return super.readValueOfType(type, buffer)
        }
    }

    /**
     * Each message is written as its type byte followed by its list form, which the parent
     * encodes.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
            is ToggleMessage -> {
                // Must stay equal to the byte matched in readValueOfType, or decoding picks the wrong class.
                stream.write(129)
                writeValue(stream, value.toList())
            }
            is IsEnabledMessage -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
