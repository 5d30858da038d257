/*
 * When invoked, sets the enabled flag of the activity's profileController to true.
 */
package com.dorrerix.konwrhythm.business.score.pdf

class EnableOptionAction(private val activity: PdfScoreActivity) : () -> Unit {
    private fun enableOption() {
        activity.profileController.enabled = true
    }

    override fun invoke() {
        enableOption()
    }
}
