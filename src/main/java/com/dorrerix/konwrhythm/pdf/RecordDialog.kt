/*
 * Shows a recorded clip in a modal dialog with play/pause, a seek bar, and delete, save and
 * re-record buttons that each close it and call the caller's lambda. The MediaPlayer is made on
 * the first play tap and is then paused and resumed in place. While playing, a Timer moves the
 * seek bar every 100 ms unless the user is dragging it. A drag made while paused is kept in
 * seekBarPercent and applied on the next start. dismiss ends everything: it cancels the coroutine
 * scope and the timer and releases the player.
 */
package com.dorrerix.konwrhythm.pdf

import android.content.Context
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.dorrerix.konwrhythm.utils.TimeUtils as TimeUtil
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.widget.getPercent
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.UMengEvent

import java.io.File
import java.io.FileInputStream
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import timber.log.Timber

class RecordDialog(context: Context) : AppCompatDialog(context, R.style.dialog_style) {

    private var mMediaPlayer: MediaPlayer? = null
    private var mIsPlaying = false
    private var timer: Timer? = null
    private var recordTime: Int = 0
    /**
     * Seek position chosen while paused, as the bar's percent; 0 means nothing is pending.
     */
    private var seekBarPercent: Float = 0F
    /**
     * True while the user drags the bar, so timer ticks do not overwrite the drag.
     */
    private var touchSeekBar = false

    private val mainScore by lazy {
        MainScope()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.record_dialog)
        setCanceledOnTouchOutside(false)
        window!!.setGravity(Gravity.CENTER)
        // Swallow the back key so the dialog only closes through its buttons
        setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun show(
        filePath: String,
        recordTime: Int,
        delete: () -> Unit,
        record: () -> Unit,
        save: () -> Unit,
        play: () -> Unit
    ) {
        // super.show comes first because the dialog's onCreate runs on the first show, and the
        // views looked up below exist only after setContentView there.
        super.show()

        this.recordTime = recordTime
        Timber.d("RecordDialog ${filePath} ${File(filePath).totalSpace}")

        val tvDuration = findViewById<TextView>(R.id.tvDuration)!!
        tvDuration.text = TimeUtil.secToTime(recordTime)

        findViewById<TextView>(R.id.deleteBtn)!!.setOnClickListener {
            dismiss()

            delete.invoke()
        }

        findViewById<TextView>(R.id.saveBtn)!!.setOnClickListener {
            dismiss()
            save.invoke()
        }

        // Unlike delete and save, the record callback runs before dismiss releases the player.
        findViewById<TextView>(R.id.recordBtn)!!.setOnClickListener {
            record.invoke()
            dismiss()
        }

        findViewById<ImageView>(R.id.playBtn)!!.setOnClickListener {
            if (mIsPlaying) {
                pausePlay()
            } else {
                mIsPlaying = true
                findViewById<ImageView>(R.id.playBtn)!!.setImageResource(R.drawable.record_dialog_pause_ic)

                // A null player means nothing has played yet, so the file is opened and play is
                // reported; otherwise the paused player is resumed.
                if (mMediaPlayer == null) {
                    startPlay(filePath)
                    play.invoke()
                } else {
                    resumePlay()
                }
            }
        }

        findViewById<SeekBar>(R.id.seek_bar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onStartTrackingTouch")
                touchSeekBar = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onStopTrackingTouch")
                seekBar?.apply bar@{
                    if (mIsPlaying) {
                        mMediaPlayer?.apply {
                            // For example, a 20000 ms clip with a getPercent of 0.25 jumps to 5000
                            // ms.
                            seekTo((duration * this@bar.getPercent()).toInt())
                        }
                    } else {
                        // While paused the player is not moved; the percent waits for resumePlay
                        // or the prepared listener.
                        seekBarPercent = this@bar.getPercent()
                    }
                }

                touchSeekBar = false
            }

        })
    }

    private fun resumePlay() {
        mMediaPlayer?.start()
        val seekBar = findViewById<SeekBar>(R.id.seek_bar)!!
        Timber.d("resumePlay ${seekBar.getPercent()}")
        seekTo()
        startTimer()
    }

    private fun seekTo() {
        // Applies a stored drag once and then clears it, so later resumes continue from where
        // playback paused.
        if (seekBarPercent != 0f) {
            mMediaPlayer?.apply {
                seekTo((duration * seekBarPercent).toInt())
            }
            seekBarPercent = 0f
        }
    }

    private fun startPlay(filePath: String) {
        mMediaPlayer =
            MediaPlayer().apply {
                setDataSource(FileInputStream(filePath).fd)
                // Preparation is asynchronous, so playback, the pending seek and the timer start
                // only in the prepared listener.
                prepareAsync()
                setOnPreparedListener { mp ->
                    val seekBar = findViewById<SeekBar>(R.id.seek_bar)!!
                    Timber.d("RecordDialog setOnPreparedListener ${seekBar.getPercent()}")
                    mp.start()
                    seekTo()
                    startTimer()
                }

                // The player is kept after completion, and a later MediaPlayer start from this
                // state plays again from the beginning.
                setOnCompletionListener {
                    Timber.d("RecordDialog setOnCompletionListener")
                    mIsPlaying = false
                    findViewById<ImageView>(R.id.playBtn)!!.setImageResource(R.drawable.record_dialog_play_ic)
                    stopTimer()
                    findViewById<SeekBar>(R.id.seek_bar)!!.progress = findViewById<SeekBar>(R.id.seek_bar)!!.max
                }
            }
    }

    private fun pausePlay() {
        val seekBar = findViewById<SeekBar>(R.id.seek_bar)!!
        // Played time comes from the bar, not the player: a bar at 0.5 of a 30 s recording reports
        // 15sec.
        val time = (seekBar.getPercent() * recordTime).toInt()
        context.UMengEvent(
            "Score-RecordingDone-Play",
            mapOf("Action" to "PausePlay", "PlayTime" to time.toString() + "sec")
        )
        mIsPlaying = false
        findViewById<ImageView>(R.id.playBtn)!!.setImageResource(R.drawable.record_dialog_play_ic)
        mMediaPlayer?.pause()
        stopTimer()
    }

    private fun startTimer() {
        // A new Timer is made on each start because a cancelled Timer cannot schedule again.
        timer = Timer(false)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's thread, so the view update is launched in the main
                // scope.
                if (!touchSeekBar) {
                    mainScore.launchSafe {
                        mMediaPlayer?.apply {
                            // With a position of 3000 ms out of 12000 ms and a bar max of 100,
                            // progress becomes 25.
                            val percent = currentPosition.toFloat() / duration
                            findViewById<SeekBar>(R.id.seek_bar)!!.progress =
                                (percent * findViewById<SeekBar>(R.id.seek_bar)!!.max).toInt()
                        }
                    }
                }
            }
        }, 0, 100)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling the MainScope here stops pending bar updates, and the scope cannot launch
        // again afterwards.
        mainScore.cancel()
        stopTimer()
        // Releasing and nulling the player means a later play tap builds a fresh one.
        mMediaPlayer?.release()
        mMediaPlayer = null
    }
}
