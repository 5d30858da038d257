package share

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object ImageCompressor {
    /**
     * Encodes the bitmap in this format, halving its size (quality too, for lossy formats) until
     * the bytes fit in maxBytes. The caller's bitmap is left as it is.
     */
    fun compress(bmp: Bitmap, maxBytes: Int, format: Bitmap.CompressFormat): ByteArray {
        var current = bmp
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            current.compress(format, quality, out)
            val bytes = out.toByteArray()
            if (bytes.size <= maxBytes || (current.width <= 1 && current.height <= 1)) {
                if (current !== bmp) current.recycle()
                return bytes
            }
            val next = Bitmap.createScaledBitmap(
                current, (current.width / 2).coerceAtLeast(1), (current.height / 2).coerceAtLeast(1), true
            )
            if (current !== bmp) current.recycle()
            current = next
            if (format != Bitmap.CompressFormat.PNG) quality = (quality - 10).coerceAtLeast(10)
        }
    }
}
