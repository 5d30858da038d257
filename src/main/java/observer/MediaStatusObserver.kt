package observer

import com.dorrerix.konwrhythm.data.entity.MediaInfo

/** Hears the shared media player's state for the media it plays. */
interface MediaStatusObserver {
    fun onPlaybackStateChanged(state: Int, media: MediaInfo?, playWhenReady: Boolean, isPlaying: Boolean)

    /** reason is the player's play-when-ready change reason, -1 when a source failed. */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int, media: MediaInfo?, isPlaying: Boolean)
}
