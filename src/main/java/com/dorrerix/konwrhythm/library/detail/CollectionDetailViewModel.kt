/*
 * Loads one collection's items from the network into observable data and marks them collected
 * locally. getData replaces the whole list, while collect and collectTextbook change items of the
 * current list in place and then set that same list again so observers see the change; both do
 * nothing before a list has loaded.
 */
package com.dorrerix.konwrhythm.library.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.CollectionDetailEntity
import com.dorrerix.network.Network

class CollectionDetailViewModel(private val context: Context) : BaseViewModel() {
    val dataList = MutableLiveData<List<CollectionDetailEntity>?>()

    fun getData(collectionId: String) {
        viewModelScope.launchSafe {
            dataList.value = Network.getList<CollectionDetailEntity>(
                url = "/scorecollection/items",
                params = mapOf("collectionId" to collectionId)
            )
        }
    }

    fun collect(entity: CollectionDetailEntity) {
        val data = dataList.value
        // Only the first item with a matching libScoreId is updated; if none matches, the loaded
        // list is still set again unchanged.
        data?.firstOrNull { it.libScoreId == entity.libScoreId }
            ?.apply {
                hasCollected = true
                userScoreId = entity.userScoreId
            }
        if (data != null) {
            dataList.value = data
        }
    }

    fun collectTextbook() {
        val data = dataList.value
        data?.forEach {
            it.hasCollected = true
        }
        if (data != null) {
            dataList.value = data
        }
    }
}
