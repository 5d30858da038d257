/*
 * Implements the Flutter host API for playing and stopping audio from a file path by forwarding
 * the calls to an AudioPlayer. The player's progress and measure-change callbacks are sent back to
 * Flutter through FilePlayApi.FlutterApi, on the main dispatcher in the current lifecycle owner's
 * scope. When there is no owner, those callbacks are dropped.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice.pigeonsimpl

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import audio.AudioPlayer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger as Log2
import pigeon.FilePlayApi
import plugin.ActivityPluginDelegate

class FilePlayApiImpl(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) : ActivityPluginDelegate(),
    FilePlayApi.Host, LifecycleObserver {

    private val flutterApi = FilePlayApi.FlutterApi(flutterPluginBinding.binaryMessenger)

    @Throws(IOException::class)
    override fun playResultAudio(
        audioPath: String,
        startTime: Long,
        endTime: Long,
        startMeasureId: Long
    ) {
        Log2.log("RoomController  playResultAudio $audioPath $startTime $endTime $startMeasureId ")
        // toInt keeps only the low 32 bits, so Long values beyond the Int range wrap around.
        playAudio(audioPath, startTime.toInt(), endTime.toInt(), startMeasureId.toInt())
    }

    /**
     * The first callback forwards progress as-is, and the second widens the measure value to Long
     * for Flutter.
     */
    private val audioPlayer = AudioPlayer({
        dispatchBlock {
            // The empty reply lambda ignores whatever result Flutter returns.
            flutterApi.onProgress(it) {

            }
        }
    }, {
        dispatchBlock {
            flutterApi.onMeasureChanged(it.toLong()) {

            }
        }
    })

    // Runs the block on the main dispatcher within the current lifecycle owner's scope
    private fun dispatchBlock(block: () -> Unit) {
        (this.getLifecycleOwner())?.lifecycleScope?.launch(Dispatchers.Main) {
            block()
        }
    }

    override fun stopResultAudio() {
        Log2.log("RoomController stopResultAudio")
        stopAudioPlay()
    }

    @Throws(IOException::class)
    private fun playAudio(audioPath: String, fromStart: Int, timeEnd: Int, currentId: Int) {
        Log2.log("MusicAiLog  transcriber  playResultAudio")
        audioPlayer.play(audioPath, fromStart, timeEnd, currentId)
    }

    /**
     * Public, so it can be called directly as well as through stopResultAudio.
     */
    fun stopAudioPlay() {
        Log2.log("MusicAiLog  transcriber  stopAudioPlay")
        audioPlayer.stop()
    }

}
