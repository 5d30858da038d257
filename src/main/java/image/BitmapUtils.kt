package image

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    /** Writes [bitmap] into [file], as PNG for a .png name and JPEG otherwise. */
    fun saveToFile(bitmap: Bitmap, file: File) {
        val format = if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
    }
}
