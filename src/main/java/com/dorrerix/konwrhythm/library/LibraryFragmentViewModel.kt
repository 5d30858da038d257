/*
 * Loads paged music scores from the library list endpoint and reports collect and browse actions
 * on a score. getData writes the instrument, tag and search filters into the shared mMap, which
 * fetchData sends with each page request. collect and browse read the same filters back, so they
 * report whatever filters were last set.
 */
package com.dorrerix.konwrhythm.library

import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.LoadMoreEntity
import com.dorrerix.konwrhythm.base.LoadMoreViewModel
import com.dorrerix.konwrhythm.entity.LibraryPagingEntity
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils
import com.dorrerix.network.Network

class LibraryFragmentViewModel : LoadMoreViewModel<MusicScoreEntity>() {
    override suspend fun fetchData(): LoadMoreEntity<MusicScoreEntity> {
        // The response is reduced to its entries and its hasNext flag, from which the base class
        // decides whether more pages exist.
        return Network.get<LibraryPagingEntity>("/library/item/list/v2", mMap).
        let { LoadMoreEntity(it.entries, it.hasNext) }
    }

    /**
     * The empty-string defaults overwrite earlier filters, so getData("piano") clears a previous
     * searchWord.
     */
    fun getData(instrumentName: String, tagIdList: String = "", searchWord: String = "") {
        mMap["tagIdList"] = tagIdList
        mMap["instrumentName"] = instrumentName
        mMap["searchWord"] = searchWord
        getData()
    }

    fun collect(entity: MusicScoreEntity) {
        viewModelScope.launchSafe {
            LibraryNetworkUtils.collect(entity, getString("instrumentName"), getString("tagIdList"), getString("searchWord")) {
                // The returned ids are written back onto the caller's own entity object.
                entity.userScoreId = it.userScoreId
                entity.libScoreId = it.libScoreId
            }
        }
    }

    fun browse(entity: MusicScoreEntity) {
        viewModelScope.launchSafe {
            Network.postOnly("/library/item/browse", mapOf(
                "musicScoreId" to entity.id,
                "instrumentName" to getString("instrumentName"),
                "tagIdList" to getString("tagIdList"),
                "searchWord" to getString("searchWord")
            ))
        }
    }

    /**
     * A missing key gives an empty string, the same value getData stores by default.
     */
    fun getString(key: String): String {
        return if (mMap[key] == null) {
            ""
        } else {
            mMap[key] as String
        }
    }
}
