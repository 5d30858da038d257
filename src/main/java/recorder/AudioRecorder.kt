package recorder

import android.content.Context
import android.media.MediaRecorder
import com.dorrerix.konwrhythm.utils.generateRecordFileName
import com.dorrerix.konwrhythm.utils.recordPath
import logging.Logger
import java.io.File

/** Records the microphone into the app's recordings folder, one take at a time (AAC in MPEG-4). */
object AudioRecorder {
    private var recorder: MediaRecorder? = null

    /** File of the current or last take; empty before the first start and after discard. */
    private var path = ""

    fun getRecordPath(): String = path

    /** Starts a new take named after [name]; [onStarted] runs once the recorder is running. */
    fun start(context: Context, name: String, onStarted: () -> Unit) {
        release()
        val dir = File(context.recordPath).apply { mkdirs() }
        val file = File(dir, generateRecordFileName(name))
        path = file.absolutePath
        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            onStarted()
        } catch (e: Exception) {
            Logger.error(e)
            release()
        }
    }

    /** Ends the take and frees the recorder; returns the file written. */
    fun stop(): String {
        release()
        return path
    }

    /** Stops (a take that captured nothing throws, which is ignored) and frees the recorder. */
    fun release() {
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } catch (e: RuntimeException) {
            Logger.error(e)
        }
        r.release()
    }

    /** Frees the recorder and forgets the take; the file stays. */
    fun reset() {
        release()
        path = ""
    }

    /** Frees the recorder and deletes the take's file. */
    fun discard() {
        release()
        if (path.isNotEmpty()) File(path).delete()
        path = ""
    }
}
