package qg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import ri.ScoreEvent
import tf.CollectionLoader

/** The scores of the collection shown, as [CollectionLoader] loaded them. */
class CollectionViewModel : ViewModel() {
    private val collectionId = MutableLiveData<String>()

    val scoreList: LiveData<List<MusicScoreEntity>> =
        collectionId.switchMap { id -> CollectionLoader.scores.map { it[id].orEmpty() } }

    fun setCollectionId(id: String) {
        collectionId.value = id
    }

    /** Marks the score of the event collected or not in the list shown. */
    fun handleEvent(event: ScoreEvent) {
        val id = collectionId.value ?: return
        val list = CollectionLoader.scores.value?.get(id) ?: return
        list.filter { it.libScoreId == event.libScoreId }.forEach { it.hasCollected = event.hasCollected }
        CollectionLoader.scores.value = CollectionLoader.scores.value.orEmpty() + (id to list)
    }
}
