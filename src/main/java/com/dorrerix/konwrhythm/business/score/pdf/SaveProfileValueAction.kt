/*
 * When invoked, records configManager's current page info on the given PdfProfile, so the profile
 * holds the reading position at that moment.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.business.score.profile.PdfProfile

class SaveProfileValueAction(private val activity: PdfScoreActivity) : (PdfProfile) -> Unit {
    private fun saveProfileValue(profile: PdfProfile) {
        val configManager = activity.configManager
        profile.pageInfo = configManager.currentPageInfo()
    }

    override fun invoke(profile: PdfProfile) {
        saveProfileValue(profile)
    }
}
