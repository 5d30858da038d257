package lg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.data.entity.PracticeItemEntity
import com.dorrerix.konwrhythm.data.entity.PracticePagingEntity
import com.dorrerix.konwrhythm.data.entity.PracticeStatsEntity
import com.dorrerix.network.Network
import kotlinx.coroutines.Job

/**
 * The practice totals and the practised scores, a page of days at a time flattened into one list;
 * the first page loads as soon as the ViewModel is created.
 */
class PracticeViewModel : ViewModel() {

    val stats = MutableLiveData<PracticeStatsEntity>()

    val list = MutableLiveData<List<PracticeItemEntity>>()

    val refreshing = MutableLiveData(false)

    private var page = 1

    private var hasNext = false

    private var job: Job? = null

    init {
        load()
    }

    /** Drops a load still running and starts the paging again at the first page. */
    fun reset() {
        job?.cancel()
        page = 1
        hasNext = false
    }

    /** Loads the next page; the first page also reloads the totals and replaces the list. */
    fun load() {
        val first = page == 1
        refreshing.value = first
        job = viewModelScope.launchSafe(onError = { refreshing.value = false }) {
            if (first) {
                stats.value = Network.get<PracticeStatsEntity>("/user/practice/record/statistics")
            }
            val entity = Network.get<PracticePagingEntity>("/user/practice/record/list/v2", mapOf("page" to page))
            val items = entity.entries.flatMap { it.practiceList }
            list.value = if (first) items else list.value.orEmpty() + items
            hasNext = entity.hasNext
            page++
            refreshing.value = false
        }
    }

    /** Loads the next page when there is one and no load is running. */
    fun loadMore() {
        if (hasNext && job?.isActive != true) {
            load()
        }
    }
}
