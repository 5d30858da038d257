/*
 * When invoked on a PdfProfile, stores the captured Boolean as its showMarker flag and overwrites
 * the earlier value.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.business.score.profile.PdfProfile

class SaveFlagAction(private val value: Boolean) : (PdfProfile) -> Unit {
    private fun saveFlag(profile: PdfProfile) {
        profile.showMarker = value
    }

    override fun invoke(profile: PdfProfile) {
        saveFlag(profile)
    }
}
