/*
 * Corrects a photo's stored orientation: readRotation turns the EXIF orientation tag into a
 * clockwise angle, rotateBitmap applies it, and saveRotatedImage runs both on the IO dispatcher
 * and saves the result to the source path.
 */
package app.photopicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.IOException
import logging.Logger as Log2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageRotator {

    /**
     * Any other tag value, including the default 1 used when the tag is missing, gives 0, and so
     * does an IOException while reading.
     */
    fun readRotation(path: String): Int {
        var degree = 0
        try {
            val exifReader = androidx.exifinterface.media.ExifInterface(path)
            val orientation = exifReader.getAttributeInt("Orientation", 1)
            // EXIF 方向值：6 -> 90°，3 -> 180°，8 -> 270°
            when (orientation) {
                6 -> degree = 90
                3 -> degree = 180
                8 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.setRotate(degree.toFloat(), (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
        val rotatedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The input is recycled, so callers must use only the returned bitmap; at degree 0 the
        // input itself comes back untouched.
        bitmap.recycle()
        return rotatedBitmap
    }

    suspend fun saveRotatedImage(path: String) = withContext(Dispatchers.IO) {
        val degree = readRotation(path)
        Log2.log("degree: $degree")
        // An unrotated photo, or a file that fails to decode, is left as it is.
        if (degree != 0) {
            val bitmap = BitmapFactory.decodeFile(path) ?: return@withContext
            val rotatedBitmap = rotateBitmap(bitmap, degree)
            id.zelory.compressor.saveBitmap(rotatedBitmap, File(path))
        }
    }
}
