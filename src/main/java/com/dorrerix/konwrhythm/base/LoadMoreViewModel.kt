/*
 * Keeps a paged list in dataList. getData reloads from page one and replaces the list, while
 * loadMore asks for the next page and appends it. Both call the subclass's fetchData, with mMap
 * carrying the page and pageSize for that request. The hasMore flag in each response sets
 * mHasNext, which gates later loadMore calls. getData has to succeed first, because mHasNext
 * starts false and loadMore returns at once until a fetch reports more pages.
 */
package com.dorrerix.konwrhythm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.utils.centerToast

/**
 * 加载更多ViewModel基类
 */
abstract class LoadMoreViewModel<T> : BaseViewModel() {

    // 列表
    val dataList = MutableLiveData<List<T>>()

    // 当前页
    private var mPage = 1

    // 是否有下一页
    private var mHasNext = false

    // 页大小
    private val mPageSize = 20

    // 是否正在加载更多
    private var isLoadingMore = false

    // 请求参数
    protected var mMap: HashMap<String, Any> = hashMapOf("pageSize" to mPageSize)


    /**
     * 获取数据(结束后会修改noData、networkError、isLoading状态)
     */
    fun getData() {
        mPage = 1
        mMap["page"] = 1
        // Cleared before each reload so an earlier failure does not stay shown.
        networkError.value = false
        viewModelScope.launchSafe(onError = {
            if (dataList.value.isNullOrEmpty()) {
                // The full error state appears only when nothing is on screen; if items are
                // already shown, they stay and only a toast appears.
                networkError.value = true
            } else {
                centerToast("加载出错，请稍后重试")
            }
            isLoading.value = false
        }, block = {
            isLoading.value = true
            fetchData().apply {
                // noData reflects only this first page, since loadMore never updates it.
                val noData = list.isNullOrEmpty()
                this@LoadMoreViewModel.noData.value = noData
                mHasNext = hasMore
                // Copies into a new list so dataList does not hold the list object that fetchData
                // returned.
                val newList = mutableListOf<T>().apply {
                    addAll(list)
                }
                dataList.value = newList
            }
            isLoading.value = false
        })
    }

    /**
     * 加载更多(没有下一页或正在加载时不加载,结束后会修改isLoadingMore状态)
     */
    fun loadMore() {
        if (!mHasNext) return
        // Drops the call while a request is in flight, so the same page is not requested twice.
        if (isLoadingMore) return
        isLoadingMore = true
        // On failure the page counter is rolled back and isLoadingMore is cleared so a later
        // loadMore can retry.
        viewModelScope.launchSafe(onError = {
            mPage--
            isLoadingMore = false
        }, block = {
            mMap["page"] = ++mPage
            fetchData().apply {
                val moreList = list
                mHasNext = hasMore
                val newList = mutableListOf<T>().apply {
                    // For example, 20 shown items plus 20 from page 2 give a 40-item list, and
                    // mHasNext then follows page 2's hasMore.
                    this@LoadMoreViewModel.dataList.value?.let { addAll(it) }
                    addAll(moreList)
                }
                dataList.value = newList
            }
            isLoadingMore = false
        })
    }

    /**
     * 获取列表数据
     */
    abstract suspend fun fetchData(): LoadMoreEntity<T>
}
