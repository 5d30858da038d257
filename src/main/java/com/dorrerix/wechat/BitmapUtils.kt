package com.dorrerix.wechat

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** The bitmap encoded in format, scaled down by a fifth at a time until it takes at most maxSize bytes. */
    fun getStaticSizeBitmapByteByBitmap(bitmap: Bitmap, maxSize: Int, format: Bitmap.CompressFormat): ByteArray {
        var bmp = bitmap
        while (true) {
            val bytes = ByteArrayOutputStream().also { bmp.compress(format, 100, it) }.toByteArray()
            if (bytes.size <= maxSize || bmp.width < 2 || bmp.height < 2) {
                return bytes
            }
            bmp = Bitmap.createScaledBitmap(bmp, bmp.width * 4 / 5, bmp.height * 4 / 5, true)
        }
    }
}
