package recorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import logging.Logger
import java.io.File

/**
 * Records the microphone into an AAC (.m4a) file under the cache dir, one recording at a time.
 * stop() keeps the file and returns its path; discard()/cancel() stop and delete it.
 */
object AudioRecorder {
    private var recorder: MediaRecorder? = null
    private var path = ""

    val recordPath: String
        @JvmName("currentRecordPath") get() = path

    fun getRecordPath(): String = path

    /** Starts a new recording named after [name]; [onStarted] runs once the recorder runs. */
    fun start(context: Context, name: String, onStarted: () -> Unit) {
        release()
        val dir = File(context.cacheDir, "record").apply { mkdirs() }
        val file = File(dir, "${name.replace(File.separatorChar, '_')}_${System.currentTimeMillis()}.m4a")
        val r = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            Logger.e(e, "record start failed")
            r.release()
            return
        }
        recorder = r
        path = file.absolutePath
        onStarted()
    }

    /** Stops the recording, keeps the file and returns its path ("" when nothing was recorded). */
    fun stop(): String {
        val r = recorder ?: return path
        recorder = null
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // stop() throws when no data was written; the file is then unusable
            Logger.e(e, "record stop failed")
            File(path).delete()
            path = ""
        } finally {
            r.release()
        }
        return path
    }

    /** Stops and deletes the current recording. */
    fun discard() {
        stop()
        if (path.isNotEmpty()) File(path).delete()
        path = ""
    }

    fun cancel() = discard()

    /** Stops the recorder; the file stays, the path is forgotten. */
    fun reset() {
        stop()
        path = ""
    }

    fun release() {
        recorder?.let {
            recorder = null
            try {
                it.stop()
            } catch (_: RuntimeException) {
            }
            it.release()
        }
    }
}
