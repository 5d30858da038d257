/*
 * Loads score collection search results page by page through the LoadMoreViewModel base. getData
 * writes the filters into the shared mMap and starts the base load. fetchData then sends mMap to
 * the search endpoint and wraps the list with its hasNext flag, and collectTextbook flags matching
 * loaded entries as collected.
 */
package com.dorrerix.konwrhythm.library.search

import com.dorrerix.konwrhythm.base.LoadMoreEntity
import com.dorrerix.konwrhythm.base.LoadMoreViewModel
import com.dorrerix.konwrhythm.entity.SearchCollectionEntity
import com.dorrerix.konwrhythm.entity.SearchCollectionResponse
import com.dorrerix.network.Network

class SearchCollectionViewModel : LoadMoreViewModel<SearchCollectionEntity>() {
    override suspend fun fetchData(): LoadMoreEntity<SearchCollectionEntity> {
        val tempList = Network.get<SearchCollectionResponse>("/scorecollection/search", mMap)
        return LoadMoreEntity(tempList.list,tempList.hasNext)
    }

    fun getData(
        type: Int,
        instrumentName: String,
        searchWord: String
    ) {
        // Filters must be set before super.getData because fetchData reads mMap when it runs.
        mMap["type"] = type
        mMap["instrument"] = instrumentName
        mMap["word"] = searchWord
        super.getData()
    }


    fun collectTextbook(id: String) {
        dataList.value?.forEach {
            if (it.collection.id == id) {
                it.collection.hasCollect = true
            }
        }
        // Flags were changed in place, so the list is assigned back to publish it to dataList's
        // observers.
        dataList.value = dataList.value
    }
}
