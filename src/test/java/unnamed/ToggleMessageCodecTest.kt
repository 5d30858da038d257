/*
 * Round-trips a list that mixes the codec's two message types with a string and an int through
 * encodeMessage and decodeMessage. It also checks that decoding a single type byte the codec does
 * not know fails with IllegalArgumentException.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

/** The pigeon codec's own message types survive the trip over a channel. */
class ToggleMessageCodecTest {
    private val codec = ToggleMessageCodec()

    @Test
    fun customMessagesRoundTrip() {
        val sent = listOf(ToggleMessage(true), IsEnabledMessage(false), "plain", 7)
        val bytes = codec.encodeMessage(sent)
        assertEquals(sent, codec.decodeMessage(bytes))
    }

    @Test
    fun anUnknownTypeByteIsRejected() {
        val bytes = ByteBuffer.allocateDirect(1).put(131.toByte())
        val error = runCatching { codec.decodeMessage(bytes) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }
}
