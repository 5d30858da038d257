/*
 * Encodes a bitmap as lossless PNG bytes, optionally recycling it.
 */
package share

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapEncoder {
    /**
     * 把bitmap转换为PNG格式
     */
    fun toPngBytes(bmp: Bitmap, isRecycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Recycling comes after compress, which has already written all pixels into baos.
        if (isRecycle) {
            bmp.recycle()
        }
        return baos.toByteArray().also {
            try {
                baos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
