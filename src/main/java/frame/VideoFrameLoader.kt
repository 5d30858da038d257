package frame

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pulls a still frame out of a video, for a cover where the media has none. */
object VideoFrameLoader {
    suspend fun loadFrame(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            if (uri.scheme == "http" || uri.scheme == "https") retriever.setDataSource(uri.toString(), HashMap())
            else retriever.setDataSource(KnowrhythmApplication.instance, uri)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
    }
}
