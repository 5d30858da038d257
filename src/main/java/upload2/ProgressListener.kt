/*
 * Callbacks for a compression job's progress, cancellation, error and completion.
 */
package upload2

/**
 * 视频压缩的进度回调
 */
interface ProgressListener {
    fun onProgress(progress: Float)
    fun onCancel()
    fun onError()
    fun onComplete()
}
