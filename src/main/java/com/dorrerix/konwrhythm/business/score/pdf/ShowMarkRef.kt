package com.dorrerix.konwrhythm.business.score.pdf

/**
 * Forwards the show flag unchanged to showMark.
 */
class ShowMarkRef(private val receiver: PdfScoreActivity.UiController) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.showMark(show)
    }
}
