/*
 * Collects the open score for the user, passing along the instrument, tag and search context the
 * activity was started with, then adopts the returned entity as the activity's own score and
 * redraws the view.
 */
package com.dorrerix.konwrhythm.pdf

import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils

class PdfScoreActivityCollectMusicScore(private val activity: PdfScoreActivity) {

    /**
     * 收藏乐谱
     */
    suspend fun run() {
        activity.mEntity?.apply {
            // A missing intent extra becomes an empty string, so the collect call always receives
            // three non-null strings.
            val instrumentName = activity.intent.getStringExtra("extra_instrumentName") ?: ""
            val tagIdList = activity.intent.getStringExtra("extra_tagIdList") ?: ""
            val searchWord = activity.intent.getStringExtra("extra_searchWord") ?: ""
            LibraryNetworkUtils.collect(this, instrumentName, tagIdList, searchWord) {
                // The returned entity replaces the old one, so later calls see its userScoreId.
                activity.mEntity = it
                activity.isMine = true
                activity.initScoreView()
                activity.mAdapter?.scoreId = it.userScoreId
            }
        }
    }

}
