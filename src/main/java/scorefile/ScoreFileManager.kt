package scorefile

import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File

/** Where smart score files live: encrypted downloads, and the folder the decrypted ones go to. */
object ScoreFileManager {
    private fun downloadDir(): File {
        val context = KnowrhythmApplication.instance
        return File(context.getExternalFilesDir(null) ?: context.filesDir, "score").apply { mkdirs() }
    }

    /** The folder of the downloaded score files. */
    fun getScoreDir(): File = downloadDir()

    /** The encrypted file of [fileId]; not created here. */
    fun getScoreFile(fileId: String): File = File(downloadDir(), fileId)

    /** Folder for decrypted smart scores; its owner deletes it when done. */
    fun getSmartScoreDir(): File = File(KnowrhythmApplication.instance.cacheDir, "smart_score")
}
