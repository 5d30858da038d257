/*
 * Plays a MIDI file through the FluidSynth bridge on API 24 and up, or through MediaPlayer on
 * older devices, and stops playback when the hosting lifecycle stops. Both paths start a
 * one-second tick timer through callBeforePlay and end through callAfterStop, which cancels the
 * timer and posts afterStop on the main thread. After fifteen ticks the timer asks VipChecker for
 * a result, and a negative answer leads to stopPlayback.
 */
package com.dorrerix.konwrhythm.utils.media

import android.media.MediaPlayer
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrerix.fluidsynth.MidiUtil
import java.io.FileInputStream
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import vip.VipChecker

class MidiPlayerManager(
    private val scope: CoroutineScope,
    val beforePlay: () -> Unit,
    val afterStop: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * Only set on the MediaPlayer path, and cleared on completion or release.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Counts the seconds since playback began; stopTimer resets it, so each new play counts from
     * zero.
     */
    private var playTime: Int = 0
    private var timer: Timer? = null
    private val mainScope = MainScope()

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopPlayback()
    }

    fun stopPlayback() {
        // Matches the branch in play, so each stop reaches the same backend that started playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopFluidSynth()
        } else {
            releasePlayer()
        }
        stopTimer()
    }

     fun releasePlayer() {
        try {
            mediaPlayer?.let {
                // The player is stopped and released only while it is playing, but the reference
                // is dropped either way.
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                }
                mediaPlayer = null
            }
        } catch (e: Exception) {

        }
        // Runs even when no player existed, so afterStop fires on every release.
        callAfterStop()
    }

    private fun callAfterStop() {
        stopTimer()
        scope.launch(Dispatchers.Main) {
            afterStop()
        }
    }

    private fun callBeforePlay() {
        startPlayTimer()
        scope.launch(Dispatchers.Main) { beforePlay() }
    }

    fun startPlayTimer() {
        // Cancels any earlier timer and zeroes playTime, so a restart never leaves two timers
        // counting.
        stopTimer()
        // The first tick comes after one second, so playTime reaches 15 about fifteen seconds into
        // playback.
        timer = kotlin.concurrent.timer(initialDelay = 1000, period = 1000) {
            playTime++
            Logger.log("testccc   playTime:$playTime")
            // After 15 seconds of playback, check whether the user may keep listening
            if (playTime == 15) {
                // The timer body runs on the Timer's own thread, so the check is moved onto the
                // main dispatcher.
                mainScope.launch {
                    startVipCheck()
                }
            }
        }
    }

    fun stopTimer() {
        playTime = 0
        timer?.cancel()
        timer = null
    }

    private fun startVipCheck() {
        VipChecker.instance.check(::onVipCheck)
    }

    private fun onVipCheck(isVip: Boolean) {
        Logger.log("VIP Check Result: $isVip")
        if (!isVip) {
            Logger.log("User is not a VIP")
            stopPlayback()
        }
    }

    fun play(filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            playViaFluidSynth(filePath)
        } else {
            playViaPlayer(filePath)
        }
    }

    fun playViaFluidSynth(filePath: String) {
        // callBeforePlay runs on main, playMidi runs on IO, and callAfterStop follows once
        // playMidi returns.
        scope.launch(Dispatchers.Main) {
            callBeforePlay()
            withContext(Dispatchers.IO) {
                MidiUtil.playMidi(filePath)
            }
            callAfterStop()
        }
    }

    fun playViaPlayer(filePath: String) {
        scope.launch {
            mediaPlayer = MediaPlayer().apply {
                this.setDataSource(FileInputStream(filePath).fd)
                prepareAsync()
                // Playback, the timer and beforePlay start only once asynchronous preparation has
                // finished.
                setOnPreparedListener { mp ->
                    mp.start()
                    callBeforePlay()
                }
                setOnCompletionListener { mp ->
                    mediaPlayer?.release()
                    mediaPlayer = null
                    callAfterStop()
                }
            }
        }
    }

    fun stopFluidSynth() {
        scope.launch {
            // afterStop is posted here as well as when playMidi returns in playViaFluidSynth.
            MidiUtil.stopMidi()
            callAfterStop()
        }
    }
}
