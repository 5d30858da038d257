package recordresult

import android.content.Context
import com.dorrerix.konwrhythm.pdf.RecordDialog

/**
 * The result of a finished recording, in the score pages' record dialog (play back, delete,
 * record again, save). invokeStop runs when the dialog goes away without one of those choices.
 */
class RecordResultDialog(private val context: Context) {

    fun showResult(
        recordingPath: String,
        remainingRecordTime: Int,
        invokeReset: () -> Unit,
        invokeUploadRecord: () -> Unit,
        invokeSuccess: () -> Unit,
        invokeStop: () -> Unit
    ) {
        var chosen = false
        val dialog = RecordDialog(context)
        dialog.setOnDismissListener { if (!chosen) invokeStop() }
        dialog.show(recordingPath, remainingRecordTime, {
            chosen = true
            invokeReset()
        }, {
            chosen = true
            invokeUploadRecord()
        }, {
            chosen = true
            invokeSuccess()
        }, {})
    }
}
