package com.example.flutter_tuner_sdk.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import recorder.RecordListener
import java.io.File
import java.io.RandomAccessFile

/**
 * The tuner's microphone: reads 16-bit mono PCM at 44.1 kHz on its own thread and hands each
 * chunk to the listener; while a record path is set the same data is also written there as a WAV
 * file. pause() holds both the stream and the file until resume().
 */
class RecordUtil {
    private var listener: RecordListener? = null
    private var bufferSize = 2048
    private var audioRecord: AudioRecord? = null
    @Volatile private var thread: Thread? = null
    @Volatile private var paused = false
    @Volatile private var wav: RandomAccessFile? = null

    fun setRecordListener(listener: RecordListener) {
        this.listener = listener
    }

    fun setBufferSize(size: Int) {
        bufferSize = size
    }

    /** Starts the microphone stream. */
    @SuppressLint("MissingPermission")
    fun start() {
        paused = false
        if (thread != null) return
        val min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(min, bufferSize))
        audioRecord = record
        record.startRecording()
        val worker = Thread({
            val chunk = ByteArray(bufferSize)
            while (thread === Thread.currentThread()) {
                val n = record.read(chunk, 0, chunk.size)
                if (n <= 0 || paused) continue
                val data = chunk.copyOf(n)
                synchronized(this) { wav?.write(data) }
                listener?.onBuffer(data)
            }
        }, "tuner-record")
        thread = worker
        worker.start()
    }

    /** Starts the microphone stream and records it into [path]. */
    fun startWithRecord(path: String) {
        startRecord(path)
        start()
    }

    /** Records the running stream into [path] (a WAV file) from now on. */
    @Synchronized
    fun startRecord(path: String) {
        stopRecord()
        paused = false
        File(path).parentFile?.mkdirs()
        wav = RandomAccessFile(path, "rw").apply {
            setLength(0)
            write(ByteArray(44))
        }
    }

    /** Ends the file: fills in the WAV header with the data's length. */
    @Synchronized
    fun stopRecord() {
        val file = wav ?: return
        wav = null
        val data = (file.length() - 44).toInt()
        file.seek(0)
        file.write(wavHeader(data))
        file.close()
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /** Stops the stream and ends the file being recorded. */
    fun stop() {
        val t = thread
        thread = null
        t?.join(1000)
        audioRecord?.let {
            audioRecord = null
            it.stop()
            it.release()
        }
        stopRecord()
    }

    fun release() {
        stop()
        listener = null
    }

    private fun wavHeader(dataLength: Int): ByteArray {
        val b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + dataLength).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE)
            .putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(dataLength)
        return b.array()
    }

    private companion object {
        const val SAMPLE_RATE = 44100
    }
}
