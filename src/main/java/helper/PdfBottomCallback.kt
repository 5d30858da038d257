package helper

import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView
import com.dorrerix.konwrhythm.business.score.profile.Tempo

/** What the PDF score's bottom bar tells its host, and the page numbers it reads back. */
interface PdfBottomCallback {
    fun onDoublePageChanged(isDouble: Boolean)

    fun onMetronomeChanged(show: Boolean)

    /** Page-turn mode on, or back to scrolling. */
    fun onTurnModeChanged(isTurn: Boolean)

    fun onAutoScrollChanged(scroll: Boolean)

    fun onTempoChanged(tempo: Tempo)

    /** A seek bar moved: false while the finger drags it, true with the value where it was let go. */
    fun onProgressChanged(fromUser: Boolean, type: PdfBottomView.SeekTarget, value: Int)

    fun onMarkChanged(mark: Boolean)

    /** Any touch inside the bar. */
    fun onTouched()

    fun currentPosition(): Int

    fun onRecordChanged(record: Boolean)

    fun pageCount(): Int
}
