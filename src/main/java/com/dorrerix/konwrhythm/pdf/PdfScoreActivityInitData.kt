/*
 * Shows the score file, downloading it first when it is not already stored at libraryFile.
 */
package com.dorrerix.konwrhythm.pdf

import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import app.util.downloadFile
import java.io.File
import timber.log.Timber

class PdfScoreActivityInitData(private val libraryFile: File, private val entity: MusicScoreEntity, private val activity: PdfScoreActivity) {

    suspend fun run() {
        if (libraryFile.exists()) {
            activity.setData(libraryFile)
        } else {
            // The load start time is set only on the download path, while the loading state is
            // shown.
            activity.startLoadTime = System.currentTimeMillis()
            activity.setLoading(true)
            val file = downloadFile(entity.musicScoreUrl)
            Timber.d("downloadFile: $file")
            // The download is moved to libraryFile, so the next run finds it and takes the first
            // branch.
            file.renameTo(libraryFile)
            activity.setLoading(false)
            activity.setData(libraryFile)
        }
    }

}
