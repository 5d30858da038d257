/*
 * Packs each short into two little-endian bytes of a new array.
 */
package app.codec

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 将 ShortArray 转换为小端序的 ByteArray
 */
fun ShortArray.toLittleEndianBytes(): ByteArray {
    val byteArray = ByteArray(size * 2)
    // For example, 0x0102 is written as bytes 02 01.
    ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(this)
    return byteArray
}
