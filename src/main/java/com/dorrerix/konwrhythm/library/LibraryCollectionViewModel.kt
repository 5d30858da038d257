/*
 * Loads paged score collections from "/scorecollection/index", filtered by type and instrument,
 * and can mark loaded entries as collected.
 */
package com.dorrerix.konwrhythm.library

import com.dorrerix.konwrhythm.base.LoadMoreEntity
import com.dorrerix.konwrhythm.base.LoadMoreViewModel
import com.dorrerix.konwrhythm.entity.CollectionEntity
import com.dorrerix.konwrhythm.entity.CollectionPagingEntity
import com.dorrerix.network.Network

class LibraryCollectionViewModel : LoadMoreViewModel<CollectionEntity>() {

    override suspend fun fetchData(): LoadMoreEntity<CollectionEntity> {
        return Network.get<CollectionPagingEntity>(
            "/scorecollection/index",
            mMap,
            true
        ).run {
            LoadMoreEntity(this.list, this.hasNext)
        }
    }

    fun getData(
        type: Int,
        instrumentName: String
    ) {
        // Filters are stored in mMap before super.getData(), so the request that fetchData sends
        // includes them.
        mMap["type"] = type
        mMap["instrument"] = instrumentName
        super.getData()
    }

    fun collectTextbook(id: String) {
        dataList.value?.forEach {
            it.collectionList.forEach { collectionEntity ->
                if (collectionEntity.id == id) {
                    collectionEntity.hasCollect = true
                }
            }
        }
        // Writes the same list back to dataList, because the hasCollect flags were changed in
        // place without assigning a new value.
        dataList.value = dataList.value
    }
}
