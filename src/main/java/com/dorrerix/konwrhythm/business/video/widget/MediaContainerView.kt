/*
 * Shows one media item in a frame: a cover image for video or a placeholder background for audio,
 * along with a play button, a buffering indicator and a progress bar from the inflated sheet
 * layout. Taps on the frame, the play button, the cover or the control view all call
 * triggerPlayAction with null. setPlayingMedia picks the item and loads its cover.
 * updateMediaStatus then applies player status only when the status names that item's id, so
 * setPlayingMedia must come first. Frame extraction runs in a MainScope that exists only while the
 * view is attached.
 */
package com.dorrerix.konwrhythm.business.video.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.load
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.databinding.SheetMediaContainerBinding
import app.util.launchSafely
import frame.VideoFrameLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import logging.Logger
import player.MediaStatus

class MediaContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val viewBinding: SheetMediaContainerBinding

    val playerController: PlayerControlView
    private val playBtn: View
    private val progressBar: DefaultTimeBar
    private val bufferView: View
    /**
     * Taken from the placeholder attribute, falling back to media_placeholder; it is shown as the
     * audio background.
     */
    private val placeholderRes: Int
    private var playingMedia: MediaInfo? = null
    /**
     * Changed only by setVideoCover, and only when the file exists; it is checked again before
     * each use.
     */
    private var coverPath = ""
    /**
     * Last value accepted by setPlaying; while paused, applyMediaStatus uses it to decide whether
     * the cover shows.
     */
    private var playing = false
    /**
     * Created on attach and cancelled on detach; it is null before the first attach, so frame
     * extraction is skipped until then.
     */
    private var coroutineScope: CoroutineScope? = null

    var triggerPlayAction: ((Boolean?) -> Unit)? = null

    init {
        viewBinding = SheetMediaContainerBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MediaContainerView)
        placeholderRes = attributes.getResourceId(
            R.styleable.MediaContainerView_placeholder,
            R.drawable.media_placeholder,
        )
        attributes.recycle()

        playerController = findViewById(R.id.control_view)
        playBtn = findViewById(R.id.playBtn)
        bufferView = findViewById(R.id.bufferView)
        progressBar = findViewById(R.id.exo_progress)

        viewBinding.audioBackground.setImageResource(placeholderRes)
        setOnClickListener {
            triggerPlayAction?.invoke(null)
        }
        playBtn.setOnClickListener {
            triggerPlayAction?.invoke(null)
        }
        viewBinding.videoCover.setOnClickListener {
            triggerPlayAction?.invoke(null)
        }
        playerController.setOnClickListener {
            triggerPlayAction?.invoke(null)
        }
    }

    private fun setupCoverInitialStatus(mediaInfo: MediaInfo) {
        val isAudio = mediaInfo.isAudio
        viewBinding.videoCover.visibility = if (isAudio) View.GONE else View.VISIBLE
        viewBinding.audioBackground.visibility = if (isAudio) View.VISIBLE else View.GONE
    }

    fun setBufferVisible(visible: Boolean) {
        if (visible) {
            bufferView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps each view's space, so swapping the two does not
            // shift the layout.
            progressBar.visibility = View.INVISIBLE
        } else {
            bufferView.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }

    fun setCoverVisible(visible: Boolean, duration: Long) {
        val item = playingMedia
        // Audio items never have their cover touched, because setupCoverInitialStatus already hid
        // it.
        if (item?.isAudio == true) {
            return
        }
        if (visible) {
            viewBinding.videoCover.alpha = 1f
            viewBinding.videoCover.visibility = View.VISIBLE
        } else {
            // Hiding waits duration milliseconds, then sets alpha 0 and GONE; showing takes effect
            // at once.
            viewBinding.videoCover.postDelayed(
                {
                    viewBinding.videoCover.alpha = 0f
                    viewBinding.videoCover.visibility = View.GONE
                },
                duration,
            )
        }
    }

    fun showCover() {
        viewBinding.videoCover.animate().cancel()
        setCoverVisible(true, 0L)
    }

    fun applyMediaStatus(status: MediaStatus) {
        // If playing and STATE_READY, the cover hides after 120 ms. If not playing, it follows the
        // playing flag. If playing in any other state, it is left unchanged.
        if (status.isPlaying && status.playbackState == Player.STATE_READY) {
            setCoverVisible(false, 120L)
        } else if (!status.isPlaying) {
            setCoverVisible(playing, 0L)
        }
        // The buffer shows only for STATE_BUFFERING with suppressBuffering false; buffering with
        // suppression keeps the progress bar visible.
        setBufferVisible(status.playbackState == Player.STATE_BUFFERING && !status.suppressBuffering)
    }

    fun setPlaying(playing: Boolean) {
        // A repeated value returns early, so the cover only changes on a real transition.
        if (playing == this.playing) {
            return
        }
        this.playing = playing
        setCoverVisible(playing, 0L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = MainScope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope?.let { it.cancel() }
    }

    fun updateMediaStatus(mediaStatus: MediaStatus) {
        Logger.d("update media container, status=$mediaStatus")
        // The play button follows isPlaying for every status, even one for another item.
        playBtn.visibility = if (mediaStatus.isPlaying) View.GONE else View.VISIBLE

        mediaStatus.mediaInfo?.let {
            // A status with no mediaInfo, or with another id, changes nothing else.
            if (it.id == playingMedia?.id) {
                applyMediaStatus(mediaStatus)
            }
        }
    }

    fun setPlayBtnSize(width: Int) {
        // Both sides get the same value, giving a square button; reassigning layoutParams triggers
        // a new layout.
        playBtn.layoutParams = playBtn.layoutParams.apply {
            this.width = width
            height = width
        }
    }

    fun setPlayingMedia(mediaInfo: MediaInfo) {
        // Compared with equals, so passing an equal item again skips the cover reload.
        if (playingMedia == mediaInfo) {
            return
        }
        playingMedia = mediaInfo
        setupCoverInitialStatus(mediaInfo)
        setVideoCoverInner(mediaInfo)
    }

    fun setVideoCover(coverPath: String) {
        // A path to a missing file is ignored, and the earlier cover path is kept.
        if (!File(coverPath).exists()) {
            return
        }
        this.coverPath = coverPath
        setVideoCoverInner(playingMedia)
    }

    private fun setVideoCoverInner(mediaInfo: MediaInfo?) {
        // Sources are tried in order: the existing local cover file, then a non-empty headImg URL,
        // then a frame taken from the media URL.
        val localCoverPath = if (File(coverPath).exists()) coverPath else null
        val coverUri = when {
            localCoverPath != null -> Uri.fromFile(File(localCoverPath))
            else -> playingMedia?.headImg?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
        }

        // Cleared first so the previous item's image does not linger while the new one loads.
        viewBinding.videoCover.setImageBitmap(null)
        if (coverUri != null) {
            viewBinding.videoCover.load(coverUri) {
                placeholder(R.drawable.player_placeholder_view)
            }
            return
        }

        // Audio items without a cover stop here, and their placeholder background stands in.
        if (mediaInfo?.isAudio == true) {
            return
        }

        val mediaUrl = mediaInfo?.mediaUrl
        if (mediaUrl.isNullOrEmpty()) {
            return
        }

        val uri = Uri.parse(mediaUrl)
        // Before the view is attached there is no scope, so no frame is loaded.
        val scope = coroutineScope ?: return
        // The onError lambda logs the throwable and shows player_placeholder_view in place of the
        // frame.
        scope.launchSafely(
            onError = { throwable ->
                Logger.e(throwable, "setCoverInner failed.")
                viewBinding.videoCover.load(R.drawable.player_placeholder_view)
            },
            block = {
                val bitmap = VideoFrameLoader.loadFrame(uri)
                viewBinding.videoCover.load(bitmap) {
                    placeholder(R.drawable.player_placeholder_view)
                }
            },
        )
    }
}
