package audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays the span [fromStart, timeEnd) (milliseconds) of an audio file; while it plays it reports
 * the position every [TICK_MILLIS] through [onProgress], and the measure it started from through
 * [onMeasureChanged]. Playback stops at the span's end.
 */
class AudioPlayer(
    private val onProgress: (Long) -> Unit,
    private val onMeasureChanged: (Int) -> Unit,
) {
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var end = 0

    private val tick = object : Runnable {
        override fun run() {
            val p = player ?: return
            val position = p.currentPosition
            onProgress(position.toLong())
            if (end in 1..position) stop() else handler.postDelayed(this, TICK_MILLIS)
        }
    }

    fun play(path: String, fromStart: Int, timeEnd: Int, currentId: Int) {
        stop()
        end = timeEnd
        val p = MediaPlayer()
        player = p
        p.setDataSource(path)
        p.setOnCompletionListener { stop() }
        p.prepare()
        p.seekTo(fromStart)
        p.start()
        onMeasureChanged(currentId)
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        player?.let {
            player = null
            if (it.isPlaying) it.stop()
            it.release()
        }
    }

    private companion object {
        const val TICK_MILLIS = 100L
    }
}
