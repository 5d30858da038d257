/*
 * Timer task that counts recording seconds and shows them, formatted, in the bottom bar's record
 * label. The counter lives on the record controller. Each run adds exactly one, so the label
 * counts real seconds only if the task is scheduled once a second.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView
import practise.TimeFormatter
import kotlinx.coroutines.launch
import java.util.TimerTask

class RecordTimerTask(
    private val activity: PdfScoreActivity,
    private val recordController: PdfScoreActivity.RecordController
) : TimerTask() {
    override fun run() {
        // The timer thread hands the counter update and label refresh to the UI scope
        activity.lifecycleScope.launch {
            recordController.seconds++
            val formattedTime = TimeFormatter.format(recordController.seconds)
            activity.findViewById<PdfBottomView>(R.id.pdfBottomView)
                .findViewById<TextView>(R.id.tvRecord).text = formattedTime
        }
    }
}
