/*
 * Drives a paged list screen: a subclass supplies fetchPage, and this base class tracks the page
 * number, writes it into queryParams and folds each fetched page into a UiState held in a
 * MutableStateFlow. loadFirstPage resets to page 1 and replaces the list. loadNextPage appends the
 * following page only while hasNext is set and no other next-page load is running. removeItem
 * drops one matching item, handleEffect routes a ListEffect to one of these three paths, and
 * loadingState is true while a first-page fetch runs.
 */
package com.dorrerix.konwrhythm.record.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.launchSafely
import app.util.showCenteredToast
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import paging.PageResult

abstract class BaseRecordViewModel : ViewModel() {

    var hasNext = false
        private set

    /**
     * Blocks a second concurrent next-page request; it is set before launching and cleared on
     * success or in the error handler.
     */
    private var loadingMore = false

    var page = 1
        private set

    private val pageSize = 20

    /**
     * Shared query map in which pageSize stays 20 and the page key is rewritten before every
     * fetchPage call, so it holds the page being requested while fetchPage runs.
     */
    val queryParams: HashMap<String, Any> = hashMapOf(
        "pageSize" to pageSize,
    )

    val loadingState = MutableLiveData<Boolean>()

    private val uiState = MutableStateFlow<UiState>(UiState.Empty())

    val stateFlow = uiState.stateIn(viewModelScope,SharingStarted.WhileSubscribed(), UiState.Empty())

    private val effectChannel = MutableSharedFlow<ListEffect>()

    val effectFlow = effectChannel.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    abstract suspend fun fetchPage(): PageResult

    fun markLoading() {
        uiState.update {
            UiState.Paging()
        }
    }

    fun loadFirstPage() {
        page = 1
        queryParams["page"] = 1
        viewModelScope.launchSafely(
            error = {
                markLoading()
                showCenteredToast(KnowrhythmApplication.context, "加载出错，请稍后重试")
                loadingState.value = false
            }
        ) {
            loadingState.value = true
            fetchPage().apply {
                applyPageResult(this)
            }
            loadingState.value = false
        }
    }


    private fun applyPageResult(result: PageResult) {
        // An empty first page turns the state into Empty and leaves hasNext as it was.
        if (result.list.isEmpty()) {
            resetState()
        } else {
            hasNext = result.hasNext
            // Clearing the current list first makes reduce's copy start empty, so a first-page
            // result replaces the old items instead of being appended to them.
            uiState.value.dataList.clear()
            reduce(
                ListEffect.Replace(),
                result.list
            )
        }
    }

    open fun reduce(effect: ListEffect, new: List<Any?>) {
        uiState.update {
            UiState.Success(
                it.dataList.toMutableList().apply {
                    addAll(new)
                },
                effect,
            )
        }
    }

    fun loadNextPage() {
        // hasNext starts false and is only set from a fetched result, so calls made before any
        // page has loaded do nothing.
        if (!hasNext) {
            return
        }

        if (loadingMore) {
            return
        }

        loadingMore = true

        viewModelScope.launchSafely(
            error = {
                page--
                loadingMore = false
                markLoading()
            }
        ) {
            // page advances before the fetch; if the fetch fails the error handler steps it back
            // and clears loadingMore, so a later loadNextPage retries the same page.
            page++
            queryParams["page"] = page
            val result = fetchPage()
            hasNext = result.hasNext
            reduce(ListEffect.Add(), result.list)
            loadingMore = false
        }
    }

    fun resetState() {
        uiState.update {
            UiState.Empty()
        }
    }

    fun handleEffect(effect: ListEffect) {
        when (effect) {
            is ListEffect.Replace -> loadFirstPage()
            is ListEffect.Add -> loadNextPage()
            is ListEffect.Remove -> removeItem(effect)
        }
    }

    open fun removeItem(effect: ListEffect.Remove) {
        viewModelScope.launchSafely {
            uiState.update {
                // Remove only the first matching item; leave the state untouched when nothing matches
                val start = it.dataList.indexOfFirst { item -> effect.compare(item) }
                if (start < 0) {
                    return@launchSafely
                }

                // The emitted Remove effect is given the removed index and a count of 1.
                UiState.Success(
                    it.dataList.toMutableList().apply {
                        removeAt(start)
                    },
                    effect.copy(start = start, count = 1),
                )
            }
        }
    }
}
