/*
 * Shares one ExoPlayer and one inflated PlayerView among several MediaContainerView hosts, moving
 * the view into whichever container should play. playRecords runs parallel to the player's
 * playlist, index for index, and keeps a saved position for each item. addMediaList, setMediaList,
 * removeMedia and release change both lists together. playMedia moves the view, stores the
 * position of the item being left, and seeks to the target's stored position. PlayerListener
 * forwards state, play-when-ready and error events to the registered MediaStatusObserver objects.
 * When the context is a LifecycleOwner, ON_STOP pauses and ON_DESTROY releases. After a release,
 * ensurePlayer can build a new player.
 */
package com.dorrerix.konwrhythm.business.video.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.video.widget.MediaContainerView
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.PriorityTaskManager
import observer.MediaStatusObserver
import player.MediaStatus
import wi.MessageToast
import videocache.VideoCacheManager

class MediaPlayerManager(private val context: Context) : LifecycleObserver {

    var player: ExoPlayer? = null
        private set
    private var playerView: PlayerView? = null
    private var playerController: PlayerControlView? = null
    private val playerListener = PlayerListener()
    private val statusObservers = arrayListOf<MediaStatusObserver>()
    private val playRecords = arrayListOf<PlayRecord>()
    private var audioAttributes: AudioAttributes? = null
    private var playingMedia: MediaInfo? = null
    private var repeatEnabled: Boolean = false


    fun getPlayerController() = playerController


    /**
     * The manager registers itself only if the context is a LifecycleOwner. Otherwise the caller
     * has to call release itself.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        ensurePlayer()
    }

    /**
     * Returns early while a player exists. After release, it clears the records and builds a new
     * view and player. Records left over from before would not match the new player's empty
     * playlist.
     */
    fun ensurePlayer() {
        if (player != null) {
            return
        }
        playRecords.clear()
        createPlayerView()
        initPlayer()
    }

    /**
     * Example: records are [A, B] and A is playing at 12000 ms. playMedia(B) stores 12000 on A and
     * seeks to index 1 at C.TIME_UNSET, which is ExoPlayer's default position. A later
     * playMedia(A) seeks to index 0 at 12000. Media whose id is not found is logged and ignored.
     */
    fun playMedia(m: MediaInfo, mediaContainer: MediaContainerView) {
        player ?: return
        timber.log.Timber.d("playMedia, newId =${m.id}")
        val result = findRecord(m.id)
        val (index, item) = result
        if (index < 0 || item == null) {
            timber.log.Timber.e("playMedia failed, media not found")
            return
        }
        attachToContainer(mediaContainer)
        // The position must be saved before seekTo, because after the seek currentMediaItem
        // already points at the new item.
        saveCurrentPosition()
        player?.seekTo(index, item.contentPosition)
        playingMedia = m
        timber.log.Timber.d("playMedia, succeed -> playingId=${playingMedia?.id}, currentId=${player?.currentMediaItem?.mediaId}")
        player?.prepare()
    }

    /**
     * Scans the whole list without stopping, so if ids repeat, the last match wins. A missing id
     * returns -1 paired with null.
     */
    private fun findRecord(id: String): Pair<Int, PlayRecord?> {
        var founded: PlayRecord? = null
        var index = -1
        playRecords.forEachIndexed { i, m ->
            if (m.media.id == id) {
                founded = m
                index = i
            }
        }
        return index to founded
    }

    fun play() {
        timber.log.Timber.d("start -> playingId=${playingMedia?.id}, currentId=${player?.currentMediaItem?.mediaId}")
        player?.playWhenReady = true
    }

    fun setRepeatEnabled(enabled: Boolean) {
        repeatEnabled = enabled
        // In ExoPlayer, 0 is REPEAT_MODE_OFF and 1 is REPEAT_MODE_ONE. With repeat enabled, the
        // player therefore stops at the end, and the STATE_ENDED branch in PlayerListener rewinds
        // the item.
        player?.setRepeatMode(if (enabled) 0 else 1)
    }

    fun addStatusObserver(o: MediaStatusObserver) {
        // Observers are compared with equals, so the same observer added twice is stored once.
        if (statusObservers.indexOf(o) == -1) {
            statusObservers.add(o)
        }
    }

    fun addMediaList(list: List<MediaInfo>) {
        if (list.isEmpty()) {
            return
        }

        val media = mutableListOf<MediaItem>()
        list.forEach {
            // The record and its MediaItem are added at the same position, which keeps record
            // indices equal to player indices. findRecord's results are passed straight to seekTo,
            // so they depend on this.
            playRecords.add(PlayRecord(it))
            val mediaItem = MediaItem.Builder().setUri(it.mediaUrl).setMediaId(it.id).build()
            media.add(mediaItem)
        }
        player?.addMediaItems(media)
        player?.prepare()
    }

    fun setMediaList(list: List<MediaInfo>) {
        player?.clearMediaItems()
        playRecords.clear()
        addMediaList(list)
    }

    fun removeMedia(mediaInfo: MediaInfo) {
        // Removes from the player and the records at the same index, so the two lists stay
        // aligned. Unknown media is ignored.
        playRecords.indexOfFirst { it.media.id == mediaInfo.id }
            .takeIf { it >= 0 }
            ?.let { index ->
                player?.removeMediaItem(index)
                playRecords.removeAt(index)
            }
    }

    /**
     * The view's tag holds the container that currently owns it. The old container gets a snapshot
     * of the playing state and loses its controller's player before the view moves.
     */
    private fun attachToContainer(mediaContainer: MediaContainerView) {
        playerView ?: return
        val currentContainer = playerView?.tag as? MediaContainerView

        if (currentContainer == mediaContainer) {
            return
        }

        if (currentContainer != null) {
            val isPlayWhenReady = isPlayWhenReady()
            val isPlaying = isPlaying()
            currentContainer.updateMediaStatus(
                MediaStatus(
                    isPlaying = isPlaying,
                    playWhenReady = isPlayWhenReady
                )
            )
            currentContainer.playerController.setPlayer(null)
        }


        (playerView?.parent as? ViewGroup)?.removeView(playerView)

        // Adding is posted to the container's queue, while the removal above takes effect at once.
        // The parent check skips the add if the view already has a parent when the posted block
        // runs. Index 0 places the view beneath the container's other children.
        mediaContainer.post {
            if (playerView?.parent == null) {
                mediaContainer.addView(playerView, 0)
            }
        }
        // The tag and the controller change at once, without waiting for the posted add.
        playerView?.tag = mediaContainer
        playerController = mediaContainer.playerController
        playerController?.setPlayer(player)
        playerController?.show()
    }

    private fun saveCurrentPosition() {
        // With no current item this returns without saving. If the player is gone, the stored
        // position becomes C.TIME_UNSET.
        val (_, item) = findRecord(player?.currentMediaItem?.mediaId ?: return)
        item?.contentPosition = player?.contentPosition ?: C.TIME_UNSET
    }


    fun initPlayer() {
        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters().build())
        }
        audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // The media source factory comes from VideoCacheManager, so playback can read what
        // PreloadService wrote. playWhenReady is true and repeat is REPEAT_MODE_ONE until
        // setRepeatEnabled changes it.
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(VideoCacheManager.mediaSourceFactory())
            .setTrackSelector(trackSelector)
            .setPriorityTaskManager(PriorityTaskManager())
            .build()
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(playerListener)
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        // The true flag lets the player handle audio focus itself.
        exoPlayer.setAudioAttributes(exoPlayer.audioAttributes, true)

        player = exoPlayer
        playerView?.setPlayer(exoPlayer)
    }

    fun release() {
        // The listener is removed before clearing, so the state changes caused by clearing are not
        // forwarded to observers. Setting player to null allows ensurePlayer to rebuild later.
        player?.let {
            it.removeListener(playerListener)
            it.clearMediaItems()
            it.release()
        }
        playerView?.setPlayer(null)
        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerController?.setPlayer(null)
        player = null
        statusObservers.clear()
        playRecords.clear()
    }

    private fun createPlayerView() {
        // The layout is inflated with no parent. The cast fails if the layout's root is not a
        // PlayerView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_exo_player, null, false)
        playerView = inflate as PlayerView
    }

    fun setResizeMode(resizeMode: Int) {
        playerView?.setResizeMode(resizeMode)
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun isPlayWhenReady(): Boolean {
        return player?.playWhenReady ?: false
    }

    fun pause() {
        player?.playWhenReady = false
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        pause()
    }


    inner class PlayerListener : Player.Listener {

        /**
         * Observers are notified before the state is logged. They receive playingMedia, which is
         * the media most recently passed to playMedia and may differ from currentMediaItem.
         */
        override fun onPlaybackStateChanged(state: Int) {
            statusObservers.forEach {
                it.onPlaybackStateChanged(state, playingMedia, isPlayWhenReady(), isPlaying())
            }
            val stateString: String = when (state) {
                1 -> "ExoPlayer.STATE_IDLE      -"
                2 -> "ExoPlayer.STATE_BUFFERING -"
                3 -> "ExoPlayer.STATE_READY     -"
                4 -> {
                    // The player itself does not loop in this mode: rewind the finished item and stay paused
                    if (repeatEnabled) {
                        player?.currentMediaItem?.mediaId?.let {
                            // The player index is taken from playRecords, which relies on the two
                            // lists staying aligned. An id that is not found leaves the player in
                            // the ended state.
                            val (mediaIndex) = findRecord(it)
                            if (mediaIndex < 0) {
                                return@let
                            }
                            pause()
                            player?.seekTo(mediaIndex, C.TIME_UNSET)
                        }
                    }
                    "ExoPlayer.STATE_ENDED     -"
                }
                else -> "UNKNOWN_STATE             -"
            }
            timber.log.Timber.d("changed state to $stateString ")
        }

        override fun onPlayerError(error: PlaybackException) {
            timber.log.Timber.e(error, "onPlayerError")

            // Only an ExoPlaybackException of type 0 (TYPE_SOURCE) shows the toast. Observers are then notified with
            // reason -1.
            if (error is ExoPlaybackException && error.type == 0) {
                MessageToast.show("无效的资源文件")

                statusObservers.forEach {
                    it.onPlayWhenReadyChanged(isPlayWhenReady(), -1, playingMedia, isPlaying())
                }
            }
        }

        /**
         * Forwards every change together with the player's reason code. onPlayerError reuses this
         * observer call with reason -1.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            timber.log.Timber.d("onPlayWhenReadyChanged, playWhenReady=$playWhenReady, reason=$reason")

            statusObservers.forEach {
                it.onPlayWhenReadyChanged(playWhenReady, reason, playingMedia, isPlaying())
            }
        }
    }

    /**
     * contentPosition starts at C.TIME_UNSET, so the first seek to an item uses the player's
     * default position.
     */
    class PlayRecord(val media: MediaInfo, var contentPosition: Long = C.TIME_UNSET) {

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is PlayRecord)
                return false
            // Equality includes contentPosition, so the same media compares unequal once its saved
            // position changes. hashCode follows the same two fields.
            return (this.media == other.media && this.contentPosition == other.contentPosition)
        }

        override fun hashCode(): Int {
            var result = media.hashCode()
            result = 31 * result + contentPosition.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlayRecord(m=$media, contentPosition=$contentPosition)"
        }
    }
}
