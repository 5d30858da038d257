package com.dorrerix.konwrhythm.business.score.pdf

/**
 * Wraps openRename as a plain function value for callers expecting () -> Unit.
 */
class ToRenameRef(private val receiver: PdfScoreActivity.ActionHandler) : () -> Unit {
    override fun invoke() {
        receiver.openRename()
    }
}
