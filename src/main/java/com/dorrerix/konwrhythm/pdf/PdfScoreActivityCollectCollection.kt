/*
 * Adds the open score to the current collection, then switches the activity to the user's own copy
 * by storing the returned user score id and rebuilding the score view.
 */
package com.dorrerix.konwrhythm.pdf

import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils

class PdfScoreActivityCollectCollection(private val activity: PdfScoreActivity) {

    suspend fun run() {
        activity.mEntity?.apply {
            // Does nothing when mEntity is null, and expects getCollectionEntity() to be non-null
            // at this point.
            LibraryNetworkUtils.collectCollectionItem(activity.getCollectionEntity()!!.id, libScoreId) {
                activity.mEntity?.userScoreId = it.userScoreId
                activity.isMine = true
                activity.initScoreView()
                activity.mAdapter?.scoreId = it.userScoreId
            }
        }
    }

}
