package player

import com.dorrerix.konwrhythm.data.entity.MediaInfo

/** The player's state for one media item, as a media container shows it. */
data class MediaStatus(
    val isPlaying: Boolean = false,
    val playWhenReady: Boolean = false,
    val playbackState: Int = 1,
    /** Set to keep the buffering spinner hidden (the progress bar stays). */
    val suppressBuffering: Boolean = false,
    val mediaInfo: MediaInfo? = null,
)
