package metadata

import android.media.MediaMetadataRetriever

object RetrieverUtils {
    /** Runs [block] on [retriever] and releases it afterwards, also when [block] throws. */
    fun <T> useAndRelease(retriever: MediaMetadataRetriever, block: (MediaMetadataRetriever) -> T): T =
        try {
            block(retriever)
        } finally {
            retriever.release()
        }
}
