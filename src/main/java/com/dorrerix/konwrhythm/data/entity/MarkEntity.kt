/*
 * Holds a mark's text entries and the paths of two PNG images, one for paint and one for text,
 * kept under a mark folder in the app's external downloads directory. The save methods write a
 * bitmap on the IO dispatcher and store the resulting path. The bitmap properties decode those
 * files again on every read.
 */
package com.dorrerix.konwrhythm.data.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import bitmap.saveToFile
import java.io.File
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MarkEntity(
    var textList: List<MarkTextEntity> = emptyList(),
    var paintFilePath: String = "",
    var textFilePath: String = "",
) {
    /**
     * Computed on each access, creating the folder if it does not exist yet.
     */
    val markDir: File
        get() {
            val dir = File(KnowrhythmApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mark")
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir
        }

    suspend fun savePaintBitmap(context: Context?, bitmap: Bitmap?) {
        // A null bitmap clears the path to "". Otherwise the first save creates a new file, and
        // later saves overwrite that same file.
        paintFilePath = saveBitmap(context, paintFilePath, bitmap)
    }

    suspend fun saveTextBitmap(context: Context?, bitmap: Bitmap?) {
        textFilePath = saveBitmap(context, textFilePath, bitmap)
    }

    /**
     * Decodes the file anew on each call; BitmapFactory returns null when it cannot decode the
     * file.
     */
    val paintBitmap: Bitmap?
        get() = BitmapFactory.decodeFile(paintFilePath)

    val textBitmap: Bitmap?
        get() = BitmapFactory.decodeFile(textFilePath)

    // Writes the bitmap to filePath, or to a new file in the mark folder when filePath is empty.
    private suspend fun saveBitmap(
        context: Context?,
        filePath: String,
        bitmap: Bitmap?
    ): String = withContext(Dispatchers.IO) {
        if (bitmap == null) {
            return@withContext ""
        } else {
            val file = if (filePath.isEmpty()) {
                File(markDir, UUID.randomUUID().toString() + ".png")
            } else {
                File(filePath)
            }
            bitmap.saveToFile(file)
            return@withContext file.absolutePath
        }
    }

    /**
     * True only when there are no text entries and neither image has been saved.
     */
    fun isEmpty() = textList.isEmpty() && paintFilePath.isEmpty() && textFilePath.isEmpty()
}
