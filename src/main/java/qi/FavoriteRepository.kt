package qi

import com.dorrerix.konwrhythm.data.entity.CollectionItemEntity
import com.dorrerix.network.Network
import org.greenrobot.eventbus.EventBus
import ri.CollectionAction
import ri.CollectionChangedEvent

/** The collections the user keeps in the score folder. */
object FavoriteRepository {
    /** Puts the collection [id] into the folder and tells the pages showing it. */
    suspend fun addFavorite(id: String) {
        Network.postOnly("/scorecollection/collect", mapOf("collectionId" to id))
        EventBus.getDefault().post(CollectionChangedEvent(id, CollectionAction.CREATE))
    }

    /** Takes the collection out of the folder and tells the pages showing it. */
    suspend fun removeFavorite(item: CollectionItemEntity) {
        Network.postOnly("/scorecollection/collect/cancel", mapOf("collectionId" to item.id))
        EventBus.getDefault().post(CollectionChangedEvent(item.id, CollectionAction.DELETE))
    }
}
