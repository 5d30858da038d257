/*
 * Implements recording requested by Flutter. startRecord asks for microphone permission, then
 * starts SoundRecorder and a one-second ticker. stopRecord stops it and shows a dialog to delete,
 * redo or save the take. recording, selection and score are shared across these calls, and each
 * change to recording or selection is pushed to Flutter through RecordBridge.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.AndroidRuntimeException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bridge2.RecordPigeonUtils
import app.permission.PermissionUtil
import com.dorrerix.konwrhythm.mine.RecordActivity
import com.dorrerix.konwrhythm.pdf.RecordDialog
import com.dorrerix.konwrhythm.ui.SaveRecordDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import soundrecording.SoundRecorder
import app.monitor.AppLifecycleMonitor
import util.TimeFormat

class RecordSession : RecordPigeonUtils.RecordHostApi {
    private val currentActivity: Activity? get() = AppLifecycleMonitor.currentActivity
    private val activityScope get() = (currentActivity as? LifecycleOwner)?.lifecycleScope
    /**
     * Elapsed seconds of the current take; -1 clears the time, sent to Flutter as an empty string.
     */
    private var selection = -1
    private var score: RecordPigeonUtils.RecordInfo? = null

    private var timer: Timer? = null

    private var recording = false

    override fun isRecording() = recording

    private fun updateRecording(isRecording: Boolean) {
        recording = isRecording
        RecordBridge.bridge.updateRecordState(isRecording) { /** noop **/ }
        if (isRecording) {
            // Cancels any earlier timer so two never tick at once.
            timer?.cancel()
            timer = Timer().also {
                // The first tick fires at once, so from -1 the display reads 0, then 1, 2 and so
                // on each second. A tick is dropped when the current activity is not a
                // LifecycleOwner.
                it.schedule(object : TimerTask(){
                    override fun run() {
                        this@RecordSession.activityScope?.launch {
                            updateSelection(selection + 1)
                        }
                    }
                }, 0, 1000)
            }
        } else {
            timer?.cancel()
            timer = null
        }
    }

    private fun updateSelection(value: Int) {
        selection = value
        RecordBridge.bridge.updateRecordTime(if (value < 0) "" else TimeFormat.formatSeconds(value)) { /** noop **/ }
    }

    override fun startRecord(entity: RecordPigeonUtils.RecordInfo) {
        // score is stored before the permission prompt so the dialog's record action can restart
        // with it.
        if (isRecording()) return
        score = entity
        currentActivity?.let { activity ->
            PermissionUtil.requestPermissions(activity, "录制练习音频",
                listOf(Manifest.permission.RECORD_AUDIO)) {
                SoundRecorder.startRecording(scoreName)
                updateRecording(true)
            }
        }
    }

    fun isActive(): Boolean {
        return isRecording()
    }

    override fun stopRecord() {
        if (!isRecording()) return
        // With no activity to host the dialog, the call returns before anything is stopped.
        val currentActivity = currentActivity ?: return
        val name = SoundRecorder.stopRecording()
        updateRecording(false)
        // selection still holds the final elapsed seconds here; delete, record and save each reset
        // it to -1.
        RecordDialog(currentActivity).show(name, selection,
            delete = {
                updateSelection(-1)
                SoundRecorder.deleteRecord()
            },
            record = {
                updateSelection(-1)
                SoundRecorder.deleteRecord()
                startRecord(score!!)
            },
            save = {
                this.currentActivity?.let { activity ->
                    activityScope?.launch {
                        SoundRecorder.uploadRecord(currentActivity,
                            scoreId, name, selection)
                        SaveRecordDialog(activity).show()
                    }
                }
                updateSelection(-1)
            },
            play = {})
    }

    /**
     * Both throw if read before startRecord has stored a score.
     */
    private val scoreName get() = score!!.name
    private val scoreId get() = score!!.scoreId

    override fun jumpToRecordListPage() {
        val currentActivity = currentActivity ?: return
        val intent = Intent(currentActivity, RecordActivity::class.java)
        try {
            currentActivity.startActivity(intent)
        } catch (ignored: AndroidRuntimeException) {
            // If the plain start throws AndroidRuntimeException, the intent is retried with
            // FLAG_ACTIVITY_NEW_TASK.
            currentActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
