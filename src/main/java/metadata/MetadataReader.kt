package metadata

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 读取媒体文件的元数据：打开 retriever，交给 block 读取（读不到的值留空），最后释放
 */
object MetadataReader {
    suspend fun read(uri: Uri, block: (MediaMetadataRetriever) -> Unit) = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            if (uri.scheme == null || uri.scheme == "file") retriever.setDataSource(uri.path)
            else retriever.setDataSource(KnowrhythmApplication.getContext(), uri)
            // A value that the file lacks stays unset: the caller's fallback is used.
            runCatching { block(retriever) }
        } finally {
            retriever.release()
        }
    }
}
