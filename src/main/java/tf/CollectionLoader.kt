package tf

import androidx.lifecycle.MutableLiveData
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.network.Network
import logging.Logger

/** Loads the scores of collections; pages read them by collection id from [scores]. */
object CollectionLoader {
    val scores = MutableLiveData<Map<String, List<MusicScoreEntity>>>(emptyMap())

    /** Fetches the scores of [collectionId]; a failed request (its toast shown) leaves the list as it was. */
    suspend fun load(collectionId: String) {
        try {
            val list = Network.getList<MusicScoreEntity>("/scorecollection/items", mapOf("collectionId" to collectionId))
            scores.value = scores.value.orEmpty() + (collectionId to list)
        } catch (e: Exception) {
            Logger.log("collection $collectionId not loaded: $e")
        }
    }
}
