/*
 * Compresses a video file to a target bitrate, trying an FFmpeg command through RxFFmpeg first and
 * falling back to VideoProcessor when FFmpeg reports an error. Both paths report through the same
 * ProgressListener shape. compressSuspend wraps that callback flow in a suspending call that
 * yields true on completion and false on cancellation or when both paths fail. Progress from
 * either path is forwarded to the caller's callback as it arrives.
 */
package upload2

import android.content.Context
import com.hw.videoprocessor.VideoProcessor
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

class VideoCompressor(private val context: Context) {

    /**
     * compress Video to specific bitrate
     */
    suspend fun compressSuspend(inputFile: File, outPutFile: File, bitrate: Int,callback: (Float) -> Unit): Boolean {
        // Suspends until one of the listener callbacks resumes the coroutine with a success flag.
        return suspendCancellableCoroutine { mCoroutine ->
            runFfmpegCompression(inputFile, outPutFile, bitrate, object : ProgressListener {
                override fun onProgress(progress: Float) {
                    callback.invoke(progress)
                }

                override fun onCancel() {
                    mCoroutine.resume(false)
                }

                // FFmpeg failed: fall back to the encoder
                override fun onError() {
                    // The fallback gets its own listener, so its failure or cancellation resolves
                    // the coroutine with false instead of starting another attempt.
                    compressWithEncoder(
                        inputFile,
                        outPutFile,
                        bitrate,
                        object : ProgressListener {
                            override fun onProgress(progress: Float) {
                                callback.invoke(progress)
                            }
                            override fun onCancel() {
                                mCoroutine.resume(false)
                            }
                            override fun onError() {
                                mCoroutine.resume(false)
                            }
                            override fun onComplete() {
                                mCoroutine.resume(true)
                            }
                        }
                    )
                }

                override fun onComplete() {
                    mCoroutine.resume(true)
                }
            })
        }
    }

    fun runFfmpegCompression(
        inputFile: File,
        outPutFile: File,
        bitrate: Int,
        listener: ProgressListener,
    ) {
        // Builds ffmpeg -i input -b:v bitrate -preset superfast output. The bitrate is a plain
        // integer with no unit suffix, which ffmpeg reads as bits per second, so 2000000 means 2
        // Mbit/s.
        val command = RxFFmpegCommandList()
            .append("-i")
            .append(inputFile.absolutePath)
            .append("-b:v")
            .append("$bitrate")
            .append("-preset")
            .append("superfast")
            .append(outPutFile.absolutePath)
            .build()
        val subscription = RxFFmpegInvoke.getInstance().runCommandRxJava(command)
        subscription.subscribeWith(object : RxFFmpegSubscriber() {
            override fun onFinish() {
                listener.onComplete()
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                // The integer progress is converted to Float unchanged, with no rescaling to match
                // the values the encoder path reports.
                listener.onProgress(progress.toFloat())
            }

            override fun onCancel() {
                listener.onCancel()
            }

            override fun onError(message: String) {
                // The error message is dropped, so the listener only learns that FFmpeg failed,
                // not why.
                listener.onError()
            }
        })
    }

    fun compressWithEncoder(
        inputFile: File,
        outPutFile: File,
        bitrate: Int,
        listener: ProgressListener,
    ) {
        // Any exception thrown while configuring or running the processor is reported as a single
        // onError.
        try {
            val mediaTranscoder = VideoProcessor.processor(context)
            mediaTranscoder.input(inputFile.absolutePath)
            mediaTranscoder.output(outPutFile.absolutePath)
            mediaTranscoder.bitrate(bitrate)
            mediaTranscoder.progressListener { progress ->
                listener.onProgress(progress)
                // Completion is inferred from progress rather than from a separate finish signal.
                // Multiplying by 100 and comparing to 100 means progress must reach 1.0: 0.995
                // gives 99.5 and does not complete, while 1.0 does.
                if (progress * 100 >= 100) {
                    listener.onComplete()
                }
            }.process()
        } catch (e: Exception) {
            listener.onError()
        }
    }
}
