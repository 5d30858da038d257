/*
 * Exposes playRecord on the given analytics receiver as a () -> Unit value.
 */
package com.dorrerix.konwrhythm.business.score.pdf

class PlayRecordRef(private val receiver: PdfScoreActivity.PdfAnalytics) : () -> Unit {
    override fun invoke() {
        receiver.playRecord()
    }
}
