/*
 * Lets the user scrub through a video and save the frame on screen as a cover image, returning the
 * saved file's path as the activity result. onCreate checks the intent and rejects audio files and
 * unsupported URIs. Once the TextureView's surface exists, the listener opens the file, reads its
 * duration, fills the thumbnail gallery and prepares a MediaPlayer on that surface. Gallery
 * scrolling seeks the player, and applyVideoAspect letterboxes the picture and records the size
 * that saveCover captures. surfaceReady blocks seeking and resizing until preparation finishes,
 * and seekPosition of -1 means no frame was chosen yet.
 */
package com.dorrerix.konwrhythm.business.upload.media

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Surface
import android.view.TextureView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.upload.widget.VideoCoverGallery
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.record.view.TopBar
import dialog.ExitConfirmDialog
import util.ContextToast
import app.util.launchSafely
import image.BitmapUtils
import logging.Logger
import metadata.RetrieverUtils
import source.PageSource
import storage.FileStore
import uri.UriHelper
import kotlinx.coroutines.delay
import java.io.FileDescriptor
import kotlin.math.roundToInt

class CoverChooserActivity : BaseActivity(R.layout.activity_cover_chooser) {
    companion object {
        private const val REQ_MEDIA_INFO = "MEDIA_INFO"
        private const val RESULT_CHOSEN_COVER_PATH = "CHOSEN_COVER_PATH"

        /**
         * The MediaInfo is stored under REQ_MEDIA_INFO, which parseIntent reads back, and the
         * parent PageSource is attached through PageSource.putInto.
         */
        fun createIntent(ctx: Context, mediaInfo: MediaInfo, parentFromSource: PageSource): Intent {
            return Intent(ctx, CoverChooserActivity::class.java).apply {
                putExtra(REQ_MEDIA_INFO, mediaInfo)
                PageSource.putInto(this, parentFromSource)
            }
        }
    }

    private lateinit var mediaInfo: MediaInfo
    private var mediaUri: Uri? = null
    /**
     * Duration in milliseconds, read from METADATA_KEY_DURATION. It stays 0 if the key is missing
     * or not yet read, so every seek lands at 0.
     */
    private var mediaDuration: Long = 0L
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only in the prepared listener; before that, gallery scrolls and surface size changes are
     * ignored.
     */
    private var surfaceReady = false
    private var exitDialog: ExitConfirmDialog? = null
    /**
     * Kept so onSurfaceTextureDestroyed can close the descriptor that was opened for metadata and
     * thumbnails.
     */
    private var videoDescriptor: ParcelFileDescriptor? = null

    private val surfaceListener = SurfaceListener()
    var coverFormat = "png"

    /**
     * 跳转预览的时间
     */
    private var seekPosition = -1
    /**
     * Pixel size of the letterboxed video area, set by applyVideoAspect. While either is -1,
     * saveCover captures at the view's own size.
     */
    private var coverWidth = -1
    private var coverHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parseIntent must run first, because mediaInfo is lateinit and reading it unset would
        // throw.
        if (!parseIntent()) {
            ContextToast.show(this, "不支持此格式的文件")
            finish()
            return
        }

        if (mediaInfo.isAudio) {
            ContextToast.show(this, "音频文件不支持选择封面")
            finish()
            return
        }

        // The expression is true when mediaUri is null (null != false) or when UriHelper reports
        // it unsupported, so only a non-null, supported URI gets through.
        if (mediaUri?.let { UriHelper.isUnsupported(it) } != false) {
            ContextToast.show(this, "不支持此格式的文件")
            finish()
            return
        }

        setupViews()
        // Sends system back through the same rule as the top bar's back button.
        onBackPressedDispatcher.addCallback(this, true) {
            handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    private fun handleBackPress() {
        // -1 means no seek has happened since the player was ready, so the screen closes at once;
        // otherwise the confirm dialog asks first.
        if (seekPosition == -1) {
            finish()
        } else {
            exitDialog?.show()
        }
    }

    private fun setupViews() {
        exitDialog = ExitConfirmDialog(
            context = this,
            title = "是否退出本次编辑",
            confirmText = "退出",
            onConfirm = {
                finish()
            })
        val coverSurface = findViewById<TextureView>(R.id.coverSurface)
        coverSurface.surfaceTextureListener = surfaceListener
        val coverGallery = findViewById<VideoCoverGallery>(R.id.coverGallery)
        coverGallery.setOnScrollProgressChanged { progress ->
            if (!surfaceReady) {
                return@setOnScrollProgressChanged
            }
            // Maps the gallery progress onto the duration. For example, 20000 ms at progress 0.25
            // gives 5000.0, which rounds to seekTo(5000).
            val preSeekPosition =
                (mediaDuration * progress)
            seekPosition = preSeekPosition.roundToInt()
            mediaPlayer?.seekTo(seekPosition)
        }

        val topBar = findViewById<TopBar>(R.id.top_bar)
        topBar.setupBack {
            handleBackPress()
        }

        // Looks up the same top_bar view as above and adds the finish action to it.
        val topBar1 = findViewById<TopBar>(R.id.top_bar)
        topBar1.setRight(null, "完成", null) {
            // The onError block shows a failure toast and clears the loading indicator that
            // saveCover turned on.
            lifecycleScope.launchSafely(
                onError = {
                    ContextToast.show(
                        this,
                        "生成封面失败"
                    )
                    showLoading(false)
                },
                block = {
                    saveCover()
                })
        }
    }

    private fun parseIntent(): Boolean {
        // Returns false when the intent or the extra is missing; otherwise it stores the MediaInfo
        // and parses its mediaUrl into mediaUri.
        intent?.getParcelableExtra<MediaInfo>(REQ_MEDIA_INFO)?.also {
            mediaInfo = it
            mediaUri = Uri.parse(it.mediaUrl)
        } ?: return false
        return true
    }

    /**
     * The file name is the current time in milliseconds followed by coverFormat.
     */
    private fun createCoverFile() =
        FileStore.createFile(
            "${System.currentTimeMillis()}.$coverFormat"
        )

    private inner class SurfaceListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            // Before preparation the player's video size is unknown, so there is nothing to fit
            // yet.
            if (!surfaceReady) {
                return
            }
            val videoWidth = mediaPlayer?.videoWidth ?: 0
            val videoHeight = mediaPlayer?.videoHeight ?: 0

            applyVideoAspect(videoWidth, videoHeight)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            mediaPlayer?.release()
            videoDescriptor?.close()
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val mediaUri = mediaUri ?: return
            // Failing to open the URI is swallowed, and no player is created, so the preview stays
            // empty.
            val descriptor = runCatching {
                UriHelper.openFileDescriptor(mediaUri)
            }.getOrNull() ?: return
            videoDescriptor = descriptor
            // The descriptor feeds the duration read and the thumbnails, while the player opens
            // the URI on its own.
            openDescriptor(descriptor.fileDescriptor)
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(this@CoverChooserActivity, mediaUri)
            mediaPlayer?.setSurface(Surface(surface))
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                surfaceReady = true
                val videoWidth = mediaPlayer?.videoWidth ?: 0
                val videoHeight = mediaPlayer?.videoHeight ?: 0
                applyVideoAspect(videoWidth, videoHeight)
                // Seeks to 0 so the first frame shows as the initial preview.
                mediaPlayer?.seekTo(0)
            }
        }
    }

    private fun applyVideoAspect(videoWidth: Int, videoHeight: Int) {
        val coverSurface = findViewById<TextureView>(R.id.coverSurface)
        val viewWidth = coverSurface.width
        val viewHeight = coverSurface.height
        // Height over width. For a 1080x1920 view and a 1920x1080 video, this is 0.5625, so
        // preWidth is 607 (a height, despite the name).
        val videoAspect = videoHeight / videoWidth.toDouble()

        // If we calculate the height from the width
        // and we are still within the view bounds we use
        // the full width.
        // Otherwise we fix the height and scale the width
        val preWidth = (viewWidth * videoAspect).toInt()
        // In that example 1920 > 607, so the cover is 1080x607, and yTranslation is (1920-607)/2 =
        // 656.5.
        if (viewHeight > preWidth) {
            // use full width
            coverWidth = viewWidth
            coverHeight = preWidth
        } else {
            // For a 1080x1200 view and a 1080x1920 video (aspect 1.778), preWidth 1920 exceeds
            // 1200, giving 675x1200 and xTranslation 202.5.
            val desiredWidth = viewHeight / videoAspect
            // use full height
            coverWidth = desiredWidth.toInt()
            coverHeight = viewHeight
        }

        // Calculate translation to center the video in the view
        val xTranslation = (viewWidth - coverWidth) / 2.0f
        val yTranslation = (viewHeight - coverHeight) / 2.0f

        // Set the new Matrix
        val coverMatrix = Matrix()
        coverSurface.getTransform(coverMatrix)
        // TextureView stretches the content to fill the view, so scaling by cover size over view
        // size and then centering produces the letterbox.
        coverMatrix.setScale(
            coverWidth / viewWidth.toFloat(),
            coverHeight / viewHeight.toFloat()
        )
        coverMatrix.postTranslate(xTranslation, yTranslation)
        coverSurface.setTransform(coverMatrix)
    }

    private fun openDescriptor(fileDescriptor: FileDescriptor) {
        lifecycleScope.launchSafely(
            onError = {
                Logger.e(it, "资源打开失败")
                ContextToast.show(this, "资源打开失败")
                finish()
            }, block = {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(fileDescriptor)
                RetrieverUtils.useAndRelease(retriever) {
                    val duration = it.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )
                    // The metadata value is a string of milliseconds; null leaves 0.
                    mediaDuration = duration?.toLong() ?: 0L
                }
                findViewById<VideoCoverGallery>(R.id.coverGallery)
                    .setMediaCover(fileDescriptor, object : VideoCoverGallery.CoverListener {
                        override fun onStart() {
                            showLoading(true)
                        }

                        override fun onFinish() {
                            showLoading(false)
                        }
                    })
            })
    }

    private suspend fun saveCover() {
        showLoading(true)
        val coverSurface = findViewById<TextureView>(R.id.coverSurface)
        // With a computed size, it asks for a bitmap of the letterboxed size, which keeps the
        // video's aspect ratio.
        val coverBitmap = if (coverWidth == -1 || coverHeight == -1) {
            coverSurface.getBitmap()
        } else {
            coverSurface.getBitmap(coverWidth, coverHeight)
        }
        val coverFile = createCoverFile()
        if (coverBitmap == null) {
            ContextToast.show(this, "生成封面失败")
            showLoading(false)
            return
        }
        BitmapUtils.saveToFile(
            bitmap = coverBitmap,
            file = coverFile
        )

        // The path goes back under RESULT_CHOSEN_COVER_PATH. The activity finishes one second
        // later, with loading shown until then.
        setResult(RESULT_OK, Intent().apply {
            putExtra(RESULT_CHOSEN_COVER_PATH, coverFile.absolutePath)
        })
        delay(1000L)
        showLoading(false)
        finish()
    }
}
