/*
 * Holds the paged media list and the selected item as LiveData and drives a MediaPlayerManager
 * that the screen binds separately. Each list change through setPageData, loadMore or deleteAt is
 * mirrored into the bound manager. bindPlayerManager pushes any list already loaded, so binding
 * before or after the data arrives both work.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.util.launchSafely
import com.dorrerix.konwrhythm.business.video.helper.MediaPlayerManager
import com.dorrerix.konwrhythm.business.video.widget.MediaContainerView
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.data.entity.MediaPageEntity
import com.dorrerix.network.Network
import event.PlaybackEvent

/** The media list's pages, the selected media and the shared player that plays them. */
class PlayerViewModel : ViewModel() {
    val pages = MutableLiveData<MediaPageEntity>()
    val currentMedia = MutableLiveData<MediaInfo>()
    val keyboardVisible = MutableLiveData(false)
    var currentPosition = RecyclerView.NO_POSITION
        private set
    /**
     * This is false while no page has been loaded.
     */
    val hasMore: Boolean get() = pages.value?.hasNext == true

    private var playerManager: MediaPlayerManager? = null
    private var loading = false
    private var eventEnabled = true

    fun bindPlayerManager(manager: MediaPlayerManager) {
        playerManager = manager
        // A manager bound after data arrives receives the current list at once.
        pages.value?.let { manager.setMediaList(it.list) }
    }

    fun setPageData(page: MediaPageEntity) {
        pages.value = page
        playerManager?.setMediaList(page.list)
    }

    fun selectPage(position: Int) {
        // An out-of-range position leaves the selection and currentPosition unchanged.
        val media = pages.value?.list?.getOrNull(position) ?: return
        currentPosition = position
        currentMedia.value = media
    }

    fun getCurrentInfo(): MediaInfo? = currentMedia.value

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible.value = visible
    }

    /** Plays media in its page's container. */
    fun play(media: MediaInfo, container: MediaContainerView) {
        playerManager?.playMedia(media, container)
        playerManager?.play()
    }

    /** Whether play and pause requests reach the player. */
    fun onEventEnable(enabled: Boolean) {
        eventEnabled = enabled
    }

    /** The shared player's volume, 0 (muted) to 1. */
    fun setVolume(volume: Float) {
        // Before a manager is bound this call does nothing.
        playerManager?.player?.volume = volume
    }

    fun onPlayEvent(event: PlaybackEvent) {
        // While events are disabled, play and pause requests are dropped, not queued.
        if (!eventEnabled) return
        if (event.play) playerManager?.play() else playerManager?.pause()
    }

    /** The next page of the score's media (all the user's media without a score). */
    fun loadMore(scoreId: String?) {
        val page = pages.value ?: return
        // The loading flag stops a second request while one runs, so two quick calls fetch page +
        // 1 only once.
        if (loading || !page.hasNext) return
        loading = true
        // On failure the flag is reset so a later call can retry the same page.
        viewModelScope.launchSafely(onError = { loading = false }) {
            val next = Network.get<MediaPageEntity>(
                "/media/list", mapOf("scoreId" to scoreId.orEmpty(), "page" to page.page + 1)
            )
            // The new page's fields are kept, with the old items followed by the new ones. For
            // example, 10 old items and 10 new ones give 20.
            pages.value = next.copy(list = page.list + next.list)
            playerManager?.addMediaList(next.list)
            loading = false
        }
    }

    /** Deletes the user's media at position on the server, then from the list. */
    fun deleteAt(position: Int) {
        val page = pages.value ?: return
        val media = page.list.getOrNull(position) ?: return
        viewModelScope.launchSafely {
            Network.postOnly("/media/delete", mapOf("mediaId" to media.id))
            playerManager?.removeMedia(media)
            // The page captured before the request is used, so the item is removed and totalCount
            // drops by one, for example from 20 to 19.
            pages.value = page.copy(list = page.list - media, totalCount = page.totalCount - 1)
        }
    }
}
