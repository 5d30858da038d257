/*
 * Holds the state for a search screen: instrument options fetched from the network, the chosen
 * instrument, and up to ten stored search-history rows. Construction starts both loads. The
 * instrument request wraps an OkHttp callback in a cancellable coroutine, parses a JSON array of
 * names, puts a fixed entry in front and selects it. History writes go through the DAO inside
 * viewModelScope, and only deleteAll reloads searchHistory afterward.
 */
package com.dorrerix.konwrhythm.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.base.BaseViewModel
import com.dorrerix.konwrhythm.db.SearchHistoryDao
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import com.dorrerix.network.call.GetNetworkCall
import com.dorrerix.network.isJSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class SearchViewModel(private val mDao: SearchHistoryDao) : BaseViewModel() {
    val instrumentList = MutableLiveData<List<String>>() // 练习的乐器
    val selectInstrument = MutableLiveData<String>() // 选择的乐器
    val searchHistory = MutableLiveData<List<SearchHistoryEntity>>() // 搜索历史

    /**
     * Both loads run in parallel coroutines, so instrumentList and searchHistory may arrive in
     * either order.
     */
    init {
        getMusicInstrument()
        getSearchHistory()
    }

    // 获取10条
    @JvmName("getSearchHistory_2")
    fun getSearchHistory() {
        viewModelScope.launchSafe {
            // Keeps the first ten rows in whatever order getAll returns them; fewer rows are kept
            // as they are.
            searchHistory.value = mDao.getAll().take(10)
        }
    }

    // 获取乐器种类选项
    private fun getMusicInstrument() {
        viewModelScope.launchSafe {
            val networkCall = GetNetworkCall("/musicinstrument/sys/list", emptyMap())
            val list = suspendCancellableCoroutine<List<String>> { continuation ->
                val call = networkCall.createCall()
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A failure with no message still resumes, with an empty message.
                        continuation.resumeWithException(NetworkException(e.message ?: ""))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        DealWithResponseUtil.dealWithResponse(response, continuation) {
                            try {
                                val result = ArrayList<String>()
                                // 数据可能包在 data 字段里
                                val data = if (isJSONObject(it)) JSONObject(it).optString("data") else it
                                val array = JSONArray(data)
                                for (i in 0 until array.length()) {
                                    result.add(array.getString(i))
                                }
                                continuation.resume(result)
                            } catch (e: Exception) {
                                // Any exception from the parsing above ends the coroutine with
                                // this exception instead of a list.
                                continuation.resumeWithException(ParseDataException("解析网络数据错误: " + (e.message ?: "")))
                            }
                        }
                    }
                })
                // Cancelling the coroutine, such as when viewModelScope is cleared, also cancels
                // the pending HTTP call.
                continuation.invokeOnCancellation {
                    if (!call.isCanceled()) {
                        call.cancel()
                    }
                }
            }
            val mutableList = list.toMutableList()
            // ["a","b"] becomes [fixed entry, "a", "b"], so the list is never empty and first()
            // cannot throw.
            mutableList.add(0, "全部乐器")
            instrumentList.value = mutableList
            selectInstrument(mutableList.first())
        }
    }

    // 选择乐器
    fun selectInstrument(name: String) {
        selectInstrument.value = name
    }

    // 增加新的搜索词
    fun addSearchWord(searchWord: String) {
        viewModelScope.launchSafe {
            // Unlike deleteAll, this method and delete and update do not reload searchHistory.
            mDao.insert(SearchHistoryEntity(searchWord, System.currentTimeMillis()))
        }
    }

    // 删除搜索词
    fun delete(entity: SearchHistoryEntity) {
        viewModelScope.launchSafe {
            mDao.delete(entity)
        }
    }

    // 更新搜索词到最新
    fun update(entity: SearchHistoryEntity) {
        viewModelScope.launchSafe {
            // Changes the caller's entity object in place before writing it.
            entity.searchTime = System.currentTimeMillis()
            mDao.update(entity)
        }
    }

    // 删除所有搜索词
    fun deleteAll() {
        viewModelScope.launchSafe {
            mDao.deleteAll()
            // Reloads so observers see the emptied history.
            getSearchHistory()
        }
    }
}
