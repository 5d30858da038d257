/*
 * Fetches a score's detail from the network in the view model's coroutine scope and publishes it
 * through a LiveData field for observers.
 */
package com.dorrerix.konwrhythm.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.LibraryDetailEntity
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.network.Network

class LibraryDetailViewModel:BaseViewModel() {

    /**
     * Set only when a fetch returns; repeated getData calls each overwrite it, so the response
     * that finishes last wins.
     */
    val detailEntity = MutableLiveData<LibraryDetailEntity>()

    fun getData(entity: MusicScoreEntity) {
        // Library scores take precedence over the user's own score id
        val scoreId = if (entity.libScoreId.isNotEmpty()) entity.libScoreId else entity.userScoreId
        viewModelScope.launchSafe {
            detailEntity.value = Network.get<LibraryDetailEntity>("/library/item/$scoreId/details/v2")
        }
    }

}
