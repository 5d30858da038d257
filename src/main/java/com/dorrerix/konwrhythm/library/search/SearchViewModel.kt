/*
 * Holds search state: a history list read from the DAO, the current search word, and hot words
 * fetched from the network for the selected instrument. DAO calls run in viewModelScope through
 * launchSafe; only loadSearchHistory, init and deleteAll refresh searchHistory, so callers reload
 * after search, delete or update.
 */
package com.dorrerix.konwrhythm.library.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.db.SearchHistoryDao
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.network.Network

class SearchViewModel(private val mDao: SearchHistoryDao) : ViewModel() {
    val searchHistory = MutableLiveData<List<SearchHistoryEntity>>()
    val searchWord = MutableLiveData<String>()
    /**
     * switchMap restarts the request each time selectInstrument changes; on failure nothing is
     * emitted.
     */
    val hotWords: LiveData<List<String>> = InstrumentManager.selectInstrument.switchMap {
        liveData<List<String>> {
            try {
                val data = Network.getList<String>("/search/hot/words", mapOf("instrument" to it))
                emit(data)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        loadSearchHistory()
    }

    fun loadSearchHistory() {
        viewModelScope.launchSafe {
            // distinctBy keeps the first entry per word in getAll's order, then caps at 20; rows
            // [a, b, a] give [a, b].
            searchHistory.value = mDao.getAll().distinctBy { it.searchWord }.take(20)
        }
    }

    fun search(searchWord: String) {
        this.searchWord.value = searchWord
        viewModelScope.launchSafe {
            mDao.insert(SearchHistoryEntity(searchWord, System.currentTimeMillis()))
        }
    }

    fun delete(entity: SearchHistoryEntity) {
        viewModelScope.launchSafe {
            mDao.delete(entity)
        }
    }

    /**
     * 设置搜索时间 更新搜索时间
     */
    fun update(entity: SearchHistoryEntity) {
        viewModelScope.launchSafe {
            // The entity is mutated in place before the DAO update.
            entity.searchTime = System.currentTimeMillis()
            mDao.update(entity)
        }
    }

    fun deleteAll() {
        viewModelScope.launchSafe {
            mDao.deleteAll()
            loadSearchHistory()
        }
    }
}
