package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.business.score.smart.score.ScorePageParam
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.network.Network

/** The opened smart score: its name and its place in the user's folder (collect, cancel, rename, delete). */
class SmartScoreViewModel : ViewModel() {
    private var score: MusicScoreEntity? = null
    private var name = ""
    private val uncollectEvent = MutableLiveData<Unit>()

    fun getScore(): MusicScoreEntity? = score

    fun getScoreName(): String = name

    fun getUncollectEvent(): LiveData<Unit> = uncollectEvent

    fun initScore(score: MusicScoreEntity, pageParam: ScorePageParam) {
        this.score = score
        name = score.name
    }

    /** Tells the server that one of the user's own scores was opened; library scores are not reported. */
    fun loadData(pageParam: ScorePageParam) {
        val entity = score ?: return
        if (!pageParam.isMine || entity.userScoreId.isEmpty()) return
        viewModelScope.launchSafe { Network.getOnly("/musicscore/${entity.userScoreId}/open") }
    }

    fun updateName(name: String) {
        this.name = name
        val id = score?.userScoreId ?: return
        viewModelScope.launchSafe { Network.postOnly("/musicscore/rename", mapOf("id" to id, "name" to name)) }
    }

    /** A score in the user's folder is taken out of it, any other is added; then [onDone] runs. */
    fun saveScore(onDone: () -> Unit) {
        val entity = score ?: return
        viewModelScope.launchSafe {
            score = if (entity.hasCollected) {
                Network.postOnly("/musicscore/delete", mapOf("musicScoreIds" to entity.userScoreId))
                uncollectEvent.value = Unit
                entity.copy(hasCollected = false, userScoreId = "")
            } else {
                val saved = Network.post<MusicScoreEntity>("/library/item/collecting", mapOf("id" to entity.libScoreId))
                entity.copy(hasCollected = true, userScoreId = saved.userScoreId, libScoreId = saved.libScoreId.ifEmpty { entity.libScoreId })
            }
            onDone()
        }
    }

    /** Deletes the user's own score; [onDeleted] runs once the server has done it. */
    fun deleteScore(onDeleted: () -> Unit) {
        val entity = score ?: return
        viewModelScope.launchSafe {
            Network.postOnly("/musicscore/delete", mapOf("musicScoreIds" to entity.userScoreId.ifEmpty { entity.id }))
            score = entity.copy(hasCollected = false, userScoreId = "")
            onDeleted()
        }
    }
}
