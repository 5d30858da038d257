/*
 * When invoked, copies the layout from the activity's configManager into a PdfGlobal. isSinglePage
 * is the inverse of isDoublePage(), and the paging mode is stored as its enum ordinal.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.business.score.profile.PdfGlobal

class SaveGlobalAction(private val activity: PdfScoreActivity) : (PdfGlobal) -> Unit {
    private fun saveGlobal(global: PdfGlobal) {
        val configManager = activity.configManager
        global.isSinglePage = !configManager.isDoublePage()
        global.pagingModeValue = configManager.mode.ordinal
    }

    override fun invoke(global: PdfGlobal) {
        saveGlobal(global)
    }
}
