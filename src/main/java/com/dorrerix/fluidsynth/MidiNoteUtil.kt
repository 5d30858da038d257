package com.dorrerix.fluidsynth

import android.os.Build

/**
 * Every native call is guarded by API level N; below it, all methods are silent no-ops.
 */
object MidiNoteUtil {
    private var initialized = false

    /**
     * @param soundfontPath The path to the sound font
     */
    fun init(soundfontPath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initNative(soundfontPath)
        }
        // Set even below N, where no native init ran, so it does not prove the synth is ready.
        initialized = true
    }

    fun noteOn(channel: Int, key: Int, velocity: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noteOnNative(channel, key, velocity)
        }
    }

    fun noteOff(channel: Int, key: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noteOffNative(channel, key)
        }
    }

    fun release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releaseNative()
        }
    }

    fun stopAll() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // -1 stops every channel, per the native contract documented on stopChannelNative.
            stopChannel(-1)
        }
    }

    fun changeInstrument(channel: Int, bank: Int, program: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            changeInstrumentNative(channel, bank, program)
        }
    }

    fun stopChannel(channel: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopChannelNative(channel)
        }
    }

    // controlChange(channel, 64, 127)
    fun sustainOn(channel: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Controller 64 is the sustain pedal; 127 presses it fully and 0 releases it.
            controlChangeNative(channel, 64, 127)
        }
    }

    // controlChange(channel, 64, 0)
    fun sustainOff(channel: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            controlChangeNative(channel, 64, 0)
        }
    }

    // controlChange(channel, 1, value)
    fun setModulation(channel: Int, value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Controller 1 is modulation; value should be in the MIDI range 0..127.
            controlChangeNative(channel, 1, value)
        }
    }

    // controlChange(channel, 7, volume)
    fun setVolume(channel: Int, volume: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Controller 7 is channel volume, also 0..127.
            controlChangeNative(channel, 7, volume)
        }
    }

    fun pitchBend(channel: Int, value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pitchBendNative(channel, value)
        }
    }

    /**
     * The native library is only loaded on N and above, matching the guards, so external functions
     * are never reached without it.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            System.loadLibrary("native-lib")
        }
    }


    /**
     * Initializes the native synth with the given sound font.
     */
    private external fun initNative(soundfontPath: String)

    /**
     * Triggers an On Note MIDI event.
     *
     * @param channel The channel on which to play the note.
     * @param n       The MIDI note to play.
     * @param v       The velocity of the note
     */
    private external fun noteOnNative(channel: Int, n: Int, v: Int)

    /**
     * Triggers an Off Note MIDI event.
     *
     * @param channel The channel on which to stop the note.
     * @param n       The MIDI note to stop.
     */
    private external fun noteOffNative(channel: Int, n: Int)

    /**
     * Releases all the resources used by the native synth.
     */
    private external fun releaseNative()

    /**
     * Switches the instrument on a channel.
     *
     * @param channel          The channel on which to change the instrument.
     * @param sfontBankNo      The sound font bank to use on the channel.
     * @param sfontProgramNo   The font number to use on the channel.
     */
    private external fun changeInstrumentNative(
        channel: Int,
        sfontBankNo: Int,
        sfontProgramNo: Int
    )

    /**
     * Sends a raw MIDI control-change message; control and value follow the MIDI controller
     * numbering.
     */
    private external fun controlChangeNative(channel: Int, control: Int, value: Int)

    /**
     * Changes the pitchBend level on a channel.
     *
     * @param channel        The channel on which to change the pitchBend level.
     * @param pitchBendLevel The pitchBend level.
     */
    private external fun pitchBendNative(channel: Int, pitchBendLevel: Int)

    /**
     * Stops all the instruments on a given channel.
     *
     * @param channel The channel on which to stop instruments. By passing -1, all channels will be stopped
     */
    private external fun stopChannelNative(channel: Int)
}
