/*
 * Cancels the audio recorder, logs a stop to analytics and puts the record label back to its idle
 * text.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import android.widget.TextView
import recorder.AudioRecorder
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView

class StartRecordingAction(private val activity: PdfScoreActivity) : () -> Unit {
    override fun invoke() {
        // Cancelling comes first, so the recorder halts before the stop is reported.
        AudioRecorder.cancel()
        activity.analytics.recordStop()
        activity.findViewById<PdfBottomView>(R.id.pdfBottomView)
            .findViewById<TextView>(R.id.tvRecord).text = "录音"
    }
}
