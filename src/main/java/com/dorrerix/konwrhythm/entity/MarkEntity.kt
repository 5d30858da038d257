/*
 * Keeps a list of text marks plus file paths to a paint bitmap and a text bitmap. Each save method
 * writes its bitmap to the existing path, or to a new randomly named .png file in a mark folder
 * under the app's external downloads directory, and then stores the resulting absolute path.
 * Saving null deletes the file and clears the path.
 */
package com.dorrerix.konwrhythm.entity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import id.zelory.compressor.saveBitmap
import java.io.File
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MarkEntity(
    var textList: List<MarkTextEntity> = listOf(),
    var paintFilePath: String = "",
    var textFilePath: String = "",
) {
    private fun getMarkDir(): File {
        val markDir = File(KnowrhythmApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mark")
        if (!markDir.exists()) markDir.mkdir()
        return markDir
    }

    /**
     * Returns null when the path is empty or the file cannot be decoded.
     */
    fun getPaintBitmap(): Bitmap? = BitmapFactory.decodeFile(paintFilePath)

    fun getTextBitmap(): Bitmap? = BitmapFactory.decodeFile(textFilePath)

    fun savePaintBitmap(paintBitmap: Bitmap?) {
        paintFilePath = saveBitmap(paintFilePath, paintBitmap)
    }

    // Deletes the file for a null bitmap, otherwise writes it (to a new file when no path exists yet).
    private fun saveBitmap(filePath: String, bitmap: Bitmap?): String {
        return if (bitmap == null) {
            File(filePath).delete()
            ""
        } else {
            val file = if (filePath.isEmpty()) File(getMarkDir(), "${UUID.randomUUID()}.png") else
                File(filePath)
            // Resolves to the imported compressor saveBitmap, since this class's own saveBitmap
            // takes (String, Bitmap?) and does not match these arguments.
            saveBitmap(bitmap, file)
            file.absolutePath
        }
    }

    fun saveTextBitmap(textBitmap: Bitmap?) {
        textFilePath = saveBitmap(textFilePath, textBitmap)
    }

    /**
     * True only when there are no text entries and neither bitmap path is set, for example after
     * saving null for both bitmaps while the list is empty.
     */
    fun isEmpty() = textList.isEmpty() && paintFilePath.isEmpty() && textFilePath.isEmpty()
}
