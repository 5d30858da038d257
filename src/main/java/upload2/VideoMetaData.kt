/*
 * Reads a video's size, length, rotation and bitrate from a MediaMetadataRetriever into one value
 * object.
 */
package upload2

import android.media.MediaMetadataRetriever

/** 视频的宽、高（毫秒）时长、旋转角度和码率，读不到的为0 */
data class VideoMetaData(val width: Int, val height: Int, val duration: Long, val rotation: Int, val bitrate: Int)

object VideoMetaDataParser {
    /** Reads the values, releases the retriever and hands the result to [callback]. */
    fun parse(retriever: MediaMetadataRetriever, callback: (VideoMetaData) -> Unit) {
        val data = try {
            // A missing or non-numeric value reads as 0, so a null entry gives 0L.
            fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            VideoMetaData(
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                read(MediaMetadataRetriever.METADATA_KEY_DURATION),
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt(),
                read(MediaMetadataRetriever.METADATA_KEY_BITRATE).toInt()
            )
        } finally {
            // Release sits in finally, so a read that throws still frees the retriever but skips
            // the callback.
            retriever.release()
        }
        // The callback runs after release, so it gets only the copied values and not the
        // retriever.
        callback(data)
    }
}
