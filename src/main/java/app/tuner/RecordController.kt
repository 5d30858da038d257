/*
 * Bridges host tuner calls to a RecordUtil microphone recorder and streams captured audio back
 * over a Flutter messenger. setupTuner must run first, because it creates the recorder only when
 * RECORD_AUDIO is granted and reports the result to Flutter. Until then, every control call does
 * nothing through its null-safe call. Audio chunks from onBuffer collect in pendingBuffer under a
 * lock until at least bufferSize bytes exist. sendBuffer, run on the UI thread, then hands the
 * whole collected array to Flutter.
 */
package app.tuner

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.example.flutter_tuner_sdk.record.RecordUtil
import logging.Logger as Log2
import plugin.ActivityPluginDelegate
import recorder.RecordListener
import io.flutter.plugin.common.BinaryMessenger

class RecordController : ActivityPluginDelegate(), TunerPigeonUtils.TunerHostApi, RecordListener {
    private var flutterApi: BinaryMessenger? = null
    private var recordUtil: RecordUtil? = null

    /**
     * Byte threshold for forwarding audio; it is 2048 until either start method replaces it.
     */
    private var bufferSize: Int = 2048
    /**
     * Read and replaced both in onBuffer and on the UI thread, so every access holds this object's
     * monitor.
     */
    private var pendingBuffer: ByteArray = byteArrayOf()

    fun setFlutterApi(binaryMessenger: BinaryMessenger?) {
        flutterApi = binaryMessenger
    }

    fun getSampleRate(): Double {
        return 44100.0
    }

    override fun stopMicAndRecord() {
        recordUtil?.stop()
    }

    override fun startMicrophoneTracker(bufferSize: Long) {
        startStreaming(bufferSize)
    }

    override fun startMicWithRecord(recordPath: String, bufferSize: Long) {
        startRecording(recordPath, bufferSize)
    }

    override fun resumeMicAndRecord() {
        recordUtil?.resume()
    }

    override fun destroy() {
        recordUtil?.release()
        recordUtil = null
    }

    override fun iosPlaySuccessAudio(filePath: String) {

    }

    override fun setupTuner() {
        // Throws when no activity is attached, because of the non-null assertion.
        if (ContextCompat.checkSelfPermission(currentActivity()!!, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            // 마이크 권한이 이미 허용되었으므로 RecordUtil 초기화
            Log2.log("RoomController checkRecordPermission success")
            recordUtil = RecordUtil()
            recordUtil!!.setRecordListener(this)
            TunerPigeonUtils.TunerFlutterApi(flutterApi).sendRequestPermissionCallback(true) {

            }
        } else {
            TunerPigeonUtils.TunerFlutterApi(flutterApi).sendRequestPermissionCallback(false) {

            }
        }

    }

    override fun getSystemSamprate(): Double {
        return getSampleRate()
    }

    override fun stopMicrophoneTracker() {
        recordUtil?.stop()
    }

    private fun startStreaming(
        bufferSize: Long
    ) {
        // The same value sets the recorder's buffer size and the forwarding threshold checked in
        // onBuffer and sendBuffer.
        this.bufferSize = bufferSize.toInt()
        recordUtil?.setBufferSize(this.bufferSize)
        recordUtil?.start()
    }

    private fun startRecording(
        recordPath: String,
        bufferSize: Long
    ) {
        this.bufferSize = bufferSize.toInt()
        recordUtil?.setBufferSize(this.bufferSize)
        recordUtil?.startWithRecord(recordPath)
    }

    override fun pauseOnlyRecord() {
        recordUtil?.pause()
    }

    override fun startOnlyRecord(recordPath: String) {
        recordUtil?.startRecord(recordPath)
    }

    override fun stopOnlyRecord() {
        recordUtil?.stopRecord()
    }

    override fun resumeOnlyRecord() {
        recordUtil?.resume()
    }

    override fun pauseMicAndRecord() {
        recordUtil?.pause()
    }

    override fun onBuffer(bufferArg: ByteArray) {
        // Collect audio until a full buffer is available, then send it on the UI thread
        synchronized(this) {
            pendingBuffer += bufferArg
            // Example: with bufferSize 2048, a first 1024-byte chunk returns here, and a second
            // brings the total to 2048 and schedules a send.
            if (pendingBuffer.size < bufferSize) return
        }
        // With no attached activity nothing is scheduled, and the bytes stay pending until a later
        // chunk finds an activity.
        currentActivity()?.runOnUiThread {
            sendBuffer()
        }
    }

    private fun sendBuffer() {
        // The buffer is taken and cleared on the UI thread just before sending, so chunks that
        // arrive before that run are sent with it.
        val data = synchronized(this) {
            // Several posted runs may be queued, and a run that finds the buffer already drained
            // below the threshold returns without sending.
            if (pendingBuffer.size < bufferSize) return
            pendingBuffer.also { pendingBuffer = byteArrayOf() }
        }
        val flutterAPI = TunerPigeonUtils.TunerFlutterApi(flutterApi)
        flutterAPI.sendReceiveData(data) {}
    }
}
