package viewmodel

import action.CommunityEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.data.entity.CommunityDetailEntity
import com.dorrerix.network.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The community feed: the score ids to swipe through and the position in them. When the swipe
 * passes the last id and the opener said there are more, the next page of the tag's ids is fetched.
 */
class CommunityViewModel : ViewModel() {
    private val events = MutableSharedFlow<CommunityEvent>(extraBufferCapacity = 8)
    private val loading = MutableStateFlow(false)
    private var scoreIds = mutableListOf<String>()
    private var position = 0
    private var pageSize = 0
    private var hasMore = false
    private var tagId = ""

    fun load(scoreIdList: List<String>, scoreId: String, pageSize: Int, hasMore: Boolean, tagId: String) {
        scoreIds = scoreIdList.toMutableList()
        if (scoreId !in scoreIds) scoreIds.add(0, scoreId)
        position = scoreIds.indexOf(scoreId)
        this.pageSize = pageSize
        this.hasMore = hasMore
        this.tagId = tagId
    }

    fun eventFlow(): Flow<CommunityEvent> = events

    /** true while a score's detail is loading. */
    fun stateFlow(): Flow<Boolean> = loading

    /** Each position has its own fragment tag. */
    fun fragmentTag(): String = "community_feed_$position"

    fun currentScoreId(): String = scoreIds.getOrElse(position) { "" }

    fun moveNext() {
        if (position < scoreIds.size - 1) position++
    }

    fun movePrevious() {
        if (position > 0) position--
    }

    fun send(event: CommunityEvent) {
        events.tryEmit(event)
    }

    /** Asks for the next page, fetching more ids first when this is the last one. */
    fun next() {
        if (position < scoreIds.size - 1) return send(CommunityEvent.NextPage)
        if (!hasMore || pageSize <= 0) return
        viewModelScope.launchSafe {
            val ids = Network.getList<String>(
                "/community/score/ids",
                mapOf("tagId" to tagId, "page" to scoreIds.size / pageSize + 1, "pageSize" to pageSize)
            )
            hasMore = ids.size == pageSize
            scoreIds.addAll(ids.filter { it !in scoreIds })
            if (position < scoreIds.size - 1) send(CommunityEvent.NextPage)
        }
    }

    fun previous() {
        if (position > 0) send(CommunityEvent.PreviousPage)
    }

    suspend fun loadDetail(scoreId: String): CommunityDetailEntity {
        loading.value = true
        try {
            return Network.get("/community/score/detail", mapOf("scoreId" to scoreId))
        } finally {
            loading.value = false
        }
    }

    /** Likes or unlikes the score; the entity's flag and count follow once the server agrees. */
    suspend fun like(entity: CommunityDetailEntity, like: Boolean) {
        Network.postOnly("/community/score/like", mapOf("scoreId" to entity.scoreId, "like" to like))
        if (entity.liked != like) entity.scoreLikesCount += if (like) 1 else -1
        entity.liked = like
    }

    /** Reports the score: type "error" for a wrong score, "report" for content to take down. */
    suspend fun report(entity: CommunityDetailEntity, type: String) {
        Network.postOnly("/community/score/report", mapOf("scoreId" to entity.scoreId, "type" to type))
    }

    /** The owner takes the score out of the community; the page closes. */
    suspend fun delete(entity: CommunityDetailEntity) {
        Network.postOnly("/community/score/delete", mapOf("scoreId" to entity.scoreId))
        send(CommunityEvent.Close)
    }

    /** The owner turns a shared score private or a private one shared (0 private, 1 shared). */
    suspend fun changePermission(entity: CommunityDetailEntity): CommunityDetailEntity {
        val permission = if (entity.isPrivate()) 1 else 0
        Network.postOnly("/community/score/permission", mapOf("scoreId" to entity.scoreId, "accessPermission" to permission))
        return entity.copy(accessPermission = permission)
    }
}
