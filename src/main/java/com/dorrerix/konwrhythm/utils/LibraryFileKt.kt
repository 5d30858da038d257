package com.dorrerix.konwrhythm.utils

import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The code names no age for the "library-" copies, so a month is used. */
private val LIBRARY_FILE_EXPIRE_MILLIS = TimeUnit.DAYS.toMillis(30)

/**
 * Deletes the downloaded library scores ("library-" files in the download dir) not written for
 * [LIBRARY_FILE_EXPIRE_MILLIS]; they are downloaded again when opened.
 */
suspend fun deleteExpireLibraryFile() = withContext(Dispatchers.IO) {
    val expireTime = System.currentTimeMillis() - LIBRARY_FILE_EXPIRE_MILLIS
    KnowrhythmApplication.instance.getDownloadDir().listFiles()?.forEach {
        if (it.isFile && it.name.startsWith("library-") && it.lastModified() < expireTime) {
            it.delete()
        }
    }
}

/** Types that can be added as a score: PDF, MusicXML, MIDI and pictures of a score. */
fun File.isSupportType(): Boolean = extension.lowercase() in
    listOf("pdf", "xml", "musicxml", "mxl", "mid", "midi", "jpg", "jpeg", "png")
