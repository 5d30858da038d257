package yi

import android.content.Context
import app.util.downloadFile
import java.io.File
import java.io.IOException
import logging.Logger

/** Fetches the MIDI of a library score once and keeps it in the cache folder. */
object MidiDownloader {
    /** The MIDI file of [libScoreId], downloaded from [midUrl] if not cached; null when the download fails. */
    suspend fun download(context: Context, libScoreId: String, midUrl: String): File? {
        val file = File(context.cacheDir, "midi/$libScoreId.mid")
        if (file.exists()) return file
        return try {
            file.parentFile?.mkdirs()
            // The copy goes to a side file first and is renamed into place only once complete.
            val part = File(file.path + ".part")
            downloadFile(midUrl).copyTo(part, overwrite = true)
            if (!part.renameTo(file)) throw IOException("rename failed")
            file
        } catch (e: Exception) {
            Logger.log("midi of $libScoreId not downloaded: $e")
            null
        }
    }
}
