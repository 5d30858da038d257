/*
 * Loads the user's collected textbooks from the network and exposes them for display, each tagged
 * with edit mode and deletion selection. The init block calls getData, which fills the private
 * list and the loading, empty and error flags. dataList re-derives whenever deleteList or the raw
 * list emits. deleteRemote posts the removal, then drops those ids locally.
 */
package com.dorrerix.konwrhythm.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.network.Network

class TextbookViewModel : ScoreBaseViewModel() {

    private val _dataList = MutableLiveData<List<CollectionItemEntity>>()

    // Marks each item with the current edit mode and whether it is selected for deletion
    val dataList: LiveData<List<CollectionItemEntity>> =
        deleteList.switchMap { deleteList ->
            _dataList.map { list ->
                val isEdit = isEdit.value ?: false
                // Items are copied, not changed, so the raw list stays untagged and can be
                // re-tagged on the next emission.
                list.map {
                    it.copy(
                        isEdit = isEdit,
                        isSelected = deleteList.contains(it.id)
                    )
                }.toList()
            }
        }

    init {
        getData()
    }

    override fun getData() {
        networkError.value = false
        viewModelScope.launchSafe(block = {
            isLoading.value = true
            val list = Network.getList<CollectionItemEntity>("/userteachingmaterial/collected/list")
            isLoading.value = false
            if (list.isNotEmpty()) {
                noData.value = false
                _dataList.value = list
            } else {
                // An empty response keeps the previous list and only sets noData.
                noData.value = true
            }
        }, onError = {
            networkError.value = true
            isLoading.value = false
        })
    }

    override suspend fun deleteRemote(ids: List<String>) {
        val param = mapOf(
            "collectionIdList" to ids
        )
        Network.postOnly("/userteachingmaterial/remove", param)
        // Keeps entities whose id is not in ids. A null current list gives an empty result, which
        // also sets noData.
        val remain = mutableListOf<CollectionItemEntity>()
        _dataList.value?.let { oldList ->
            for (entity in oldList) {
                if (!ids.contains(entity.id)) {
                    remain.add(entity)
                }
            }
        }
        if (remain.isEmpty()) {
            noData.value = true
        }
        _dataList.value = remain
    }
}
