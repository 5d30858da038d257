/*
 * Plays MIDI through native code and does nothing below Android N, apart from marking that a sound
 * font was requested. copyAssetToFilesDir turns a bundled asset into a file path, and the native
 * calls take paths like that one. soundFontLoaded ensures the native release runs only after a
 * load. midiPlaying makes a new playMidi stop the current playback first.
 */
package com.dorrerix.fluidsynth

import android.content.Context
import android.os.Build

import java.io.File

import kotlin.io.use

object MidiUtil {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            System.loadLibrary("native-lib")
        }
    }

    private var soundFontLoaded = false
    private var midiPlaying = false
    private var soundFontRequested = false

    fun copyAssetToFilesDir(context: Context, fileName: String): String {
        val path = context.filesDir.path + "/" + fileName
        // The asset is copied only when no file exists at that path; an existing file is returned
        // as it is.
        if (!File(path).exists()) {
            context.assets.open(fileName).use { `is` ->
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use { os ->
                    val buffer = ByteArray(4096)
                    var count: Int
                    // The loop ends when read returns -1 at end of stream, and also on 0.
                    while (`is`.read(buffer).also { count = it } > 0) {
                        os.write(buffer, 0, count)
                    }
                }
            }
        }
        return path
    }

    fun playMidi(midi: String?, playOnce: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // A null or empty path is ignored and nothing is stopped.
            if (midi == null || midi.isEmpty()) return
            if (midiPlaying) stopMidi()
            midiPlaying = true
            // loops is 0 when playOnce is true and -1 otherwise.
            playMidiNative(midi, if (playOnce) 0 else -1)
            // The flag is cleared as soon as playMidiNative returns.
            midiPlaying = false
        }
    }

    fun loadSoundFont(soundfontPath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Releasing first means a reload always runs releaseNative before initNative, when a
            // font was already loaded.
            releaseSoundFont()
            initNative()
            loadSoundFontNative(soundfontPath)
            soundFontLoaded = true
        }

        soundFontRequested = true
    }

    fun releaseSoundFont() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The guard makes repeated releases, or a release before any load, skip the native
            // call.
            if (soundFontLoaded) {
                releaseNative()
                soundFontLoaded = false
            }
        }
    }

    fun stopMidi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            midiPlaying = false
            stopMidiNative()
        }
    }

    private external fun initNative()

    private external fun releaseNative()

    private external fun playMidiNative(midi: String, loops: Int)

    private external fun stopMidiNative()

    private external fun loadSoundFontNative(soundfontPath: String)
}
