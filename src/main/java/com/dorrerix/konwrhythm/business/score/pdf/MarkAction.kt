/*
 * When invoked, cancels the activity's current marking, then tells pdfBottomView that the MARK
 * control is off so the button matches that state.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView

class MarkAction(private val activity: PdfScoreActivity) : () -> Unit {
    private fun markAndRefresh() {
        activity.markController.cancelMarking()
        activity.findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.MARK, false)
    }

    override fun invoke() {
        markAndRefresh()
    }
}
