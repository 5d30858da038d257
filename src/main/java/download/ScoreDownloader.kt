/*
 * download starts a coroutine on the main thread, moves the HTTP fetch and the file writes to the
 * IO pool, and returns to the main thread to post the event or call onError. The body is written
 * to a .part file beside the target and renamed only after the copy has finished, so the target
 * path never holds half a file.
 */
package download

import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import event.ScoreDownloadedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network2.NetworkConfig
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import scorefile.ScoreFileManager
import java.io.File

/**
 * Downloads a score's encrypted file to [ScoreFileManager.getScoreFile] and posts a
 * [ScoreDownloadedEvent] when it is in place; [onError] gets the failure message on the main thread.
 */
object ScoreDownloader {
    fun download(score: MusicScoreEntity, onError: (String?) -> Unit) {
        // Because it runs in GlobalScope, the download is not cancelled when the calling screen
        // closes.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val target = ScoreFileManager.getScoreFile(score.fileName)
                    val part = File(target.path + ".part")
                    // A status outside 2xx throws with its code, for example "HTTP 404", and that
                    // text becomes onError's message.
                    NetworkConfig.getHttpClient().newCall(Request.Builder().url(score.musicScoreUrl).build()).execute().use { response ->
                        if (!response.isSuccessful) throw RuntimeException("HTTP ${response.code}")
                        part.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                    // renameTo reports failure by returning false rather than throwing, so the
                    // failure is turned into an exception here.
                    if (!part.renameTo(target)) throw RuntimeException("cannot save ${target.path}")
                }
                EventBus.getDefault().post(ScoreDownloadedEvent(score.fileName))
            } catch (e: Exception) {
                onError(e.message)
            }
        }
    }
}
