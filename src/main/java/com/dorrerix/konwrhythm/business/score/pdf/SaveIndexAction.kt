/*
 * When invoked, writes the captured index into the profile's bpm field and replaces whatever value
 * was stored there before.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.business.score.profile.PdfProfile

class SaveIndexAction(private val index: Int) : (PdfProfile) -> Unit {
    private fun saveIndex(profile: PdfProfile) {
        profile.bpm = index
    }

    override fun invoke(it: PdfProfile) {
        saveIndex(it)
    }
}
