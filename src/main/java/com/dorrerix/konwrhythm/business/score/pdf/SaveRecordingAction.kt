/*
 * Saves a finished recording under the current score, reports the controller's elapsed seconds to
 * analytics, shows a confirmation dialog and resets the record label to its idle text. Storage is
 * written first, so the later steps run only if save returns normally.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView
import dialog.RecordSavedDialog
import record.RecordStorage

class SaveRecordingAction(
    private val activity: PdfScoreActivity,
    private val name: String,
    private val duration: Int,
    private val recordController: PdfScoreActivity.RecordManager
) : () -> Unit {
    override fun invoke() {
        val scoreId = activity.getScoreId()
        RecordStorage.save(activity, scoreId, name, duration)
        activity.getAnalytics().trackSaved(recordController.elapsedSeconds)
        RecordSavedDialog(activity).show()
        activity.findViewById<PdfBottomView>(R.id.pdfBottomView)
            .findViewById<TextView>(R.id.tvRecord).text = "录音"
    }
}
