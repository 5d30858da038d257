/*
 * Loads a user's practice statistics and a paged list of practice day records from the network,
 * and exposes both as LiveData. Creating the view model starts both requests at once.
 * getPracticeItemList restarts paging at page one and replaces the list, while loadMore requests
 * the next page and appends it. Both paths share the page counter, the query map and the hasNext
 * flag, and every list they publish ends with one load-state footer after the item entries.
 */
package com.dorrerix.konwrhythm.mine.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.entity.LoadStateEntity
import com.dorrerix.konwrhythm.entity.Paging
import com.dorrerix.konwrhythm.entity.PracticeDayItemEntity
import com.dorrerix.konwrhythm.entity.PracticePagingEntity
import com.dorrerix.konwrhythm.entity.PracticeStatsEntity
import com.dorrerix.network.Network

class PracticeViewModel(private val context: Context) : BaseViewModel() {

    /**
     * The page number last requested; loadMore increments it from here.
     */
    private var mPage = 1

    private var mHasNext = false
    private var isLoadingMore = false

    /**
     * Query parameters for the list request, sent with the "page" key.
     */
    private var mMap = HashMap<String, Int>()

    val practiceStatistics = MutableLiveData<PracticeStatsEntity>()

    val practiceSaveList = MutableLiveData<List<Paging<PracticeDayItemEntity>>>()

    init {
        getPracticeStats()
        getPracticeItemList()
    }

    private fun getPracticeStats() {
        viewModelScope.launchSafe {
            practiceStatistics.value =
                Network.get<PracticeStatsEntity>("/user/practice/record/statistics")
        }
    }

    fun getPracticeItemList() {
        // A refresh always restarts from the first page, whatever loadMore reached.
        mPage = 1
        networkError.value = false
        viewModelScope.launchSafe(onError = {
            // Only toast when there is already content on screen
            if (!practiceSaveList.value.isNullOrEmpty()) {
                context.centerToast("加载出错，请稍后重试")
            }
            isLoading.value = false
        }) {
            isLoading.value = true
            // Builds a new map, replacing the one loadMore updates in place.
            mMap = hashMapOf("page" to mPage)
            val entity = Network.get<PracticePagingEntity>("/user/practice/record/list/v2", mMap)
            val entities = entity.entries
            // noData reflects only the first page's entries.
            noData.value = entities.isEmpty()
            mHasNext = entity.hasNext
            val result = mutableListOf<Paging<PracticeDayItemEntity>>()
            result.addAll(entities.map {
                Paging.Entity(it)
            })
            result.add(Paging.LoadState(LoadStateEntity(mHasNext, false)))
            practiceSaveList.value = result
            isLoading.value = false
        }
    }

    fun loadMore() {
        if (!mHasNext) {
            return
        }
        if (isLoadingMore) {
            return
        }
        // Set before launching, so a repeated call made while the request is in flight returns at
        // the check above.
        isLoadingMore = true
        viewModelScope.launchSafe(onError = {
            // Roll back the page counter so the same page is requested on the next attempt
            mPage--
            isLoadingMore = false
        }) {
            mPage++
            mMap["page"] = mPage
            val entity = Network.get<PracticePagingEntity>("/user/practice/record/list/v2", mMap)
            val entities = entity.entries
            mHasNext = entity.hasNext
            val result = mutableListOf<Paging<PracticeDayItemEntity>>()
            // Keep the loaded items, dropping the previous load-state footer
            practiceSaveList.value?.let {
                result.addAll(it.filterIsInstance<Paging.Entity<PracticeDayItemEntity>>())
            }
            result.addAll(entities.map {
                Paging.Entity(it)
            })
            // Example: page one gave 20 entries plus a footer (21 rows). Page two adds 15 entries,
            // giving 35 entries and a new footer (36 rows).
            result.add(Paging.LoadState(LoadStateEntity(mHasNext)))
            practiceSaveList.value = result
            isLoadingMore = false
        }
    }

}
