/*
 * transcode turns the Uri into a file path, runs FFmpeg on it and suspends until the FFmpeg
 * subscriber reports finish, error or cancel. getMimeType and getDuration read the same kind of
 * Uri's type and metadata without converting anything.
 */
package converter

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.suspendCancellableCoroutine
import metadata.MetadataReader
import upload2.UriUtils
import upload2.UriUtils.getMimeType
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 音频格式转换和音频信息
 */
object FileConverter {

    /** FFmpeg 把 [uri] 的音频转成 [output] 扩展名对应的格式（去掉视频流） */
    suspend fun transcode(uri: Uri, output: File) {
        val input = UriUtils.getFileAbsolutePath(KnowrhythmApplication.getContext(), uri)
        // The output format follows the extension of output, so a path ending in .mp3 yields MP3;
        // -vn leaves out any video stream.
        val command = RxFFmpegCommandList().append("-i").append(input).append("-vn").append(output.absolutePath).build()
        suspendCancellableCoroutine { continuation ->
            RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribeWith(object : RxFFmpegSubscriber() {
                override fun onFinish() = continuation.resume(Unit)
                override fun onProgress(progress: Int, progressTime: Long) {}
                // A cancelled FFmpeg run cancels the coroutine, so the caller gets a
                // CancellationException rather than a result.
                override fun onCancel() { continuation.cancel() }
                override fun onError(message: String) = continuation.resumeWithException(IllegalStateException("音频转换失败: $message"))
            })
        }
    }

    fun getMimeType(uri: Uri): String? = uri.getMimeType()

    /** 时长（毫秒），读不到时为0 */
    suspend fun getDuration(uri: Uri): Long {
        var duration = 0L
        // The lambda stores its result in the local variable; a missing or non-numeric value gives
        // 0, and if the lambda never runs the value also stays 0.
        MetadataReader.read(uri) { duration = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L }
        return duration
    }
}
