/*
 * Shows a horizontal strip of video frame thumbnails with a rounded selection frame drawn over
 * them, and reports a playback percent when the user taps a thumbnail or drags across the strip.
 * Construction reads styled attributes and, at pre-draw, fills the strip with placeholder
 * ImageViews sized in onMeasure from the cover ratio and the available height. setMediaCover
 * launches renderCovers on a scope that exists only between attach and detach; renderCovers gives
 * each thumbnail a timestamp and fills it with the decoded frame. Touches and clicks move the
 * frame through updateFrame and report progress through the callback set by
 * setOnScrollProgressChanged.
 */
package com.dorrerix.konwrhythm.business.upload.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import com.dorrerix.konwrhythm.R
import app.util.launchSafely as safeLaunch
import java.io.FileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.floor
import kotlin.math.roundToLong
import logging.Logger
import app.util.DensityUtil

/**
 * Children are plain ImageViews; each is its own click listener target, and the frame is drawn in
 * the foreground so it stays above the thumbnails.
 */
@SuppressLint("ClickableViewAccessibility")
class VideoCoverGallery @JvmOverloads constructor(val ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(ctx, attr, defStyle), View.OnClickListener {

    companion object {
        /**
         * Fallback cover ratio, used when the styled value fails ratioRegex or cannot be parsed in
         * onMeasure.
         */
        private const val DEFAULT_RATIO = "34:47"
    }

    private var ratio = ""

    private val ratioRegex = "".toRegex()

    /**
     * Parsed ratio numbers as width (x) and height (y); onMeasure turns them into coverWidth.
     */
    private val ratioSize = PointF()

    private var listener: CoverListener? = null
    private var descriptor: FileDescriptor? = null

    private var coverWidth = 0
    private var coverHeight = 0

    private val defaultColor = Color.parseColor("")
    private val defaultStroke = DensityUtil.dp2px(2f)
    private val defaultRadius = DensityUtil.dp2px(2f)

    /**
     * Selection rectangle in this view's coordinates, kept in step with the thumbnails by
     * updateFrame and stroked in onDrawForeground.
     */
    private val frame = RectF()
    private var color = defaultColor
    private var strokeWidth = defaultStroke
    private var cornerRadius = defaultRadius
    /**
     * Last touch or click centre, reused to avoid allocating a new point on each event.
     */
    private val pointer = PointF()
    /**
     * Each thumbnail's frame timestamp in microseconds; renderCovers fills it and onClick reads it
     * back to turn a tapped thumbnail into a percent.
     */
    private val coverMap = mutableMapOf<ImageView, Long>()
    private val paint = Paint()
    /**
     * Video length in microseconds, set by renderCovers.
     */
    private var duration = 0L
    private var scope: CoroutineScope? = null

    /**
     * 播放进度变化回调
     */
    private var onScrollProgressChangedCallback: (percent: Float) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // LinearLayout skips drawing by default; clearing this flag lets the frame draw.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = color

        val custom = context.obtainStyledAttributes(attr, R.styleable.VideoCoverGallery)
        try {
            if (custom.hasValue(R.styleable.VideoCoverGallery_coverRatio)) {
                val temp = custom.getString(R.styleable.VideoCoverGallery_coverRatio) ?: DEFAULT_RATIO
                ratio = if (ratioRegex.matches(temp)) {
                    temp
                } else {
                    DEFAULT_RATIO
                }
            }
            if (custom.hasValue(R.styleable.VideoCoverGallery_coverFrameColor)) {
                color = custom.getColor(R.styleable.VideoCoverGallery_coverFrameColor, defaultColor)
                paint.color = color
            }
            if (custom.hasValue(R.styleable.VideoCoverGallery_coverFrameWidth)) {
                strokeWidth = custom.getDimension(R.styleable.VideoCoverGallery_coverFrameWidth, defaultStroke)
                paint.strokeWidth = strokeWidth
            }
            if (custom.hasValue(R.styleable.VideoCoverGallery_coverFrameCornerRadius)) {
                cornerRadius = custom.getDimension(R.styleable.VideoCoverGallery_coverFrameCornerRadius, defaultRadius)
            }
        } finally {
            custom.recycle()
        }

        // Deferred to pre-draw inside updateCoverLayout, so onMeasure has already set coverWidth
        // and coverHeight.
        updateCoverLayout()
    }

    /**
     * 更新选框位置，pointer 为空时选框停在第一个封面上
     */
    private fun updateFrame(pointer: PointF? = null) {
        // Both branches inset by half the stroke so the stroke stays inside the view.
        if (pointer == null) {
            val temp1 = paddingLeft + strokeWidth / 2f
            val temp2 = paddingTop + strokeWidth / 2f
            val temp3 = (temp1 + coverWidth).coerceAtMost(measuredWidth - strokeWidth / 2f)
            val temp4 = (temp2 + coverHeight).coerceAtMost(measuredHeight - strokeWidth / 2f)
            frame.set(temp1, temp2, temp3, temp4)
        } else {
            // Centres the frame on the pointer, clamped to the edges. With coverWidth 100,
            // measuredWidth 500, stroke 4 and no padding: x 30 gives 30-50 = -20, raised to 2; x
            // 480 gives 430, lowered to 398, so the right edge is 498.
            val temp1 =
                (pointer.x - coverWidth / 2)
                    .coerceAtLeast(paddingLeft + strokeWidth / 2f)
                    .coerceAtMost(measuredWidth - coverWidth - strokeWidth / 2f)
            val temp2 = paddingTop + strokeWidth / 2f
            val temp3 = temp1 + coverWidth
            val temp4 = (temp2 + coverHeight).coerceAtMost(measuredHeight - strokeWidth / 2f)
            frame.set(temp1, temp2, temp3, temp4)
        }
    }

    /**
     * A null descriptor returns at once, with no listener calls. A null listener keeps the one set
     * earlier.
     */
    fun setMediaCover(descriptor: FileDescriptor?, listener: CoverListener?) {
        descriptor ?: return
        this.descriptor = descriptor

        listener?.let {
            this.listener = it
        }

        this.listener?.onStart()
        // Waits for layout so measuredWidth and the thumbnail children exist. The launch runs only
        // while attached, because scope is null otherwise.
        doOnPreDraw {
            scope?.safeLaunch(onError = { err ->
                Logger.e(err, "set cover gallery failed")
                this@VideoCoverGallery.listener?.onFinish()
            }) {
                // onFinish is called after a normal run or after a logged error.
                renderCovers()
                this@VideoCoverGallery.listener?.onFinish()
            }
        }
        postInvalidate()
    }

    private suspend fun renderCovers() {
        descriptor?.let {
            if (!it.valid()) {
                return
            }
            withContext(Dispatchers.IO) {
                // Clears the old timestamps so a new descriptor replaces them fully.
                coverMap.clear()
                val covers = mutableMapOf<ImageView, Bitmap?>()
                val mediaWidth = measuredWidth - paddingStart - paddingEnd
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(it)
                    // 毫秒转微秒，供 getFrameAtTime 使用
                    duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                        ?: 0) * 1000
                    children.forEachIndexed { index, view ->
                        if (scope?.isActive != true) {
                            return@withContext
                        }
                        if (view is ImageView) {
                            // The thumbnail's centre as a fraction of the content width. With x
                            // 207, coverWidth 69 and mediaWidth 500, the centre 241.5 gives 0.483,
                            // so 4,830,000 µs for a 10 s video.
                            val ratio =
                                ((view.x + coverWidth / 2f) / mediaWidth)
                                    .coerceAtLeast(0f)
                                    .coerceAtMost(1f)
                            // The first and last thumbnails are pinned to the start and the end of
                            // the video.
                            val timestamp = when (index) {
                                0 -> 0L
                                childCount - 1 -> duration
                                else -> (duration * ratio).roundToLong()
                            }
                            coverMap[view] = timestamp
                        }
                    }
                    for (entry in coverMap) {
                        if (scope?.isActive != true) {
                            break
                        }
                        covers[entry.key] = retriever.getFrameAtTime(entry.value)
                        // Decoding stays on IO, but the bitmap is set on the main thread, one
                        // thumbnail at a time, so covers appear as they finish.
                        withContext(Dispatchers.Main) {
                            entry.key.setImageBitmap(covers[entry.key])
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e, "render cover failed")
                } finally {
                    // A release failure is swallowed so it cannot replace the error logged above.
                    try {
                        retriever.release()
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on each attach, because detach cancels the old one.
        scope = MainScope()
    }

    override fun onClick(view: View?) {
        view ?: return

        // Uses the thumbnail centre, so the frame lines up exactly on the tapped cover.
        pointer.set(view.x + view.width / 2, view.y + view.height / 2)
        updateFrame(pointer)
        postInvalidate()
        val position = coverMap[view] ?: 0L
        onScrollProgressChangedCallback.invoke(position.toFloat() / duration)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Resets the pointer, rebuilds the thumbnails for the new width and returns the frame to
        // the first cover.
        pointer.set(0f, 0f)
        updateCoverLayout()
        updateFrame()
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any renderCovers loop at its next isActive check.
        scope?.cancel()
        scope = null
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        if (!frame.isEmpty) {
            canvas?.drawRoundRect(frame, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        // A touch inside the frame is claimed for dragging in onTouchEvent. Touches elsewhere fall
        // through to the thumbnails' click handling.
        return frame.contains(ev.x, ev.y)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        runCatching {
            ratio.split(*charArrayOf()).let {
                ratioSize.x = it[0].toFloat()
                ratioSize.y = it[1].toFloat()
            }
        }.onFailure {
            DEFAULT_RATIO.split(*charArrayOf()).also {
                ratioSize.x = it[0].toFloat()
                ratioSize.y = it[1].toFloat()
            }
        }

        // The stroke width is removed from the height so the frame fits vertically. With height
        // 100, no padding and stroke 4, coverHeight is 96, and the ratio 34:47 gives coverWidth
        // 69.
        coverHeight = measuredHeight - paddingTop - paddingBottom - strokeWidth.toInt()
        coverWidth = ((ratioSize.x / ratioSize.y) * coverHeight).toInt()
        updateFrame()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)

        pointer.set(event.x, event.y)
        updateFrame(pointer)
        postInvalidate()
        // The percent is the raw touch x over the content width, clamped to 0..1, so it follows
        // the finger rather than the thumbnail timestamps.
        val extendWidth = measuredWidth - paddingStart - paddingEnd
        val percent = (event.x / extendWidth).coerceAtLeast(0f).coerceAtMost(1f)
        onScrollProgressChangedCallback.invoke(percent)
        // The event is always consumed so the drag keeps sending move events.
        return true
    }

    private fun updateCoverLayout() {
        doOnPreDraw { view ->
            val measuredWidth = view.width
            // As many whole covers as fit. Width 500 and coverWidth 69 give 7 covers and 17 spare
            // pixels, so averageMargin is 17/6 = 2.
            val coverCount = floor(measuredWidth.toDouble() / coverWidth).toInt()
            val spareSpaceWidth = measuredWidth - coverCount * coverWidth
            val mediaExtendWidth = spareSpaceWidth.coerceAtLeast(0)
            // The divisor is at least 1, so a single cover does not divide by zero.
            val averageMargin = mediaExtendWidth / (coverCount - 1).coerceAtLeast(1)
            // Clears the old thumbnails before adding new ones, so a configuration change does not
            // leave duplicates.
            removeAllViews()

            repeat(coverCount) {
                val cover = ImageView(ctx).apply {
                    setOnClickListener(this@VideoCoverGallery)
                    setImageResource(R.drawable.shape_default_cover)
                }
                val layoutParams = LayoutParams(coverWidth, coverHeight).apply {
                    // The outer covers get a margin on the inner side only, so the first and last
                    // thumbnails touch the padding edges.
                    when (it) {
                        0 -> marginEnd = averageMargin / 2
                        coverCount - 1 -> marginStart = averageMargin / 2
                        else -> {
                            marginStart = averageMargin / 2
                            marginEnd = averageMargin / 2
                        }
                    }
                }
                addView(cover, layoutParams)
            }
        }
    }

    /**
     * The callback gets a 0..1 fraction from both dragging and thumbnail clicks.
     */
    fun setOnScrollProgressChanged(callback: (percent: Float) -> Unit) {
        this.onScrollProgressChangedCallback = callback
    }

    /**
     * onStart is called before the covers load. onFinish is called once loading ends, whether it
     * succeeds or fails.
     */
    interface CoverListener {
        fun onStart()
        fun onFinish()
    }
}
