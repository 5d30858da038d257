package com.dorrerix.konwrhythm.business.score.pdf

/**
 * Forwards the show flag unchanged to setMarkState.
 */
class ShowMarkRef(private val receiver: PdfScoreActivity.UiUpdater) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.setMarkState(show)
    }
}
