/*
 * Draws upload state over an image: a progress ring while uploading, a horizontal bar while
 * transforming, and a scaled result icon for success or failure, each with a centred caption
 * below. onMeasure sizes the ring and bar rectangles from the measured size, setUploadState and
 * setProgress store state and request a redraw, and onDraw picks the drawing routine from the
 * current status. Progress is a 0 to 1 fraction that only rises within one status and goes back to
 * zero when the status changes.
 */
package com.dorrerix.konwrhythm.upload.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.dorrerix.konwrhythm.R
import timber.log.Timber
import kotlin.math.roundToInt
import status.UploadStatus

/**
 * 带绘制的ImageView用于展示上传进度
 */
class UploadProgressView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null
) : AppCompatImageView(ctx, attr) {
    /**
     * A fraction in 0..1, multiplied by 360 for the arc sweep, by lineLength for the bar and by
     * 100 for the caption.
     */
    private var progress = 0f
    private var status: UploadStatus? = null
    private val succeedBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_succeed)
    private val failedBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_failed)

    // 进度圆环
    // 直径占控件宽的60%
    var ringSize = 0f
    /**
     * A square of side ringSize, centred horizontally with its top at 24% of the height; it stays
     * empty until the first measure, and drawResultBitmap skips drawing while it is empty.
     */
    private val ringBounds = RectF()
    private val ringSizeRatio = 0.6f
    private val ringTopRatio = 0.24f

    // 转码长条
    // 长度占控件宽的80%
    private var lineLength = 0f
    /**
     * Its height equals strokeWidth, and only left, top and bottom are read when drawing;
     * drawTransforming skips drawing while it is empty.
     */
    private val lineBounds = RectF()
    private val lineLengthRatio = 0.8f
    private val lineTopRatio = 0.4f
    private val textGap = 5f.dpToPx()
    private val strokeWidth = 2f.dpToPx()

    private val fillPaint = Paint().apply {
        isAntiAlias = true
    }
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@UploadProgressView.strokeWidth
        isAntiAlias = true
        color = Color.WHITE
    }
    /**
     * Copies strokePaint's white colour, round cap and width, so the dim track matches the bright
     * stroke except for alpha.
     */
    private val dimPaint = Paint(strokePaint).apply {
        // 255 的 30%
        alpha = 76.5.roundToInt()
        isAntiAlias = true
    }
    private val textPaint = Paint().apply {
        textSize = 10f.dpToPx()
        color = Color.WHITE
        isAntiAlias = true
    }
    private val textBounds = Rect()

    /**
     * 状态更新的时候进度置零
     */
    private fun updateStatus(status: UploadStatus) {
        // Setting the same status again keeps the current progress; only a real change resets it,
        // so setProgress can climb from zero again.
        if (this.status != status) {
            this.status = status
            progress = 0f
        }
    }

    private fun Float.dpToPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

    /**
     * Scales bmp into ringBounds so the icon takes the ring's place, and picks the caption by
     * comparing bmp with the succeedBitmap instance.
     */
    private fun drawResultBitmap(canvas: Canvas, bmp: Bitmap) {
        if (ringBounds.isEmpty) {
            return
        }
        canvas.drawBitmap(bmp, null, ringBounds, fillPaint)
        val text = if (bmp == succeedBitmap) "100%" else "上传失败"
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // The caption is centred using its measured width, with its baseline one text height plus
        // textGap below the ring.
        canvas.drawText(
            /* text = */ text,
            /* x = */ (measuredWidth - textBounds.width()) / 2f,
            /* y = */ ringBounds.bottom + textBounds.height() + textGap,
            /* paint = */ textPaint
        )
    }

    private fun drawTransforming(canvas: Canvas) {
        if (lineBounds.isEmpty) {
            return
        }
        // The bright segment covers lineLength * progress from the left, and the full-length dim
        // track is then drawn over the same line.
        canvas.drawLine(
            /* startX = */ lineBounds.left,
            /* startY = */ lineBounds.top,
            /* stopX = */ lineBounds.left + lineLength * progress,
            /* stopY = */ lineBounds.top,
            /* paint = */ strokePaint
        )

        canvas.drawLine(
            /* startX = */ lineBounds.left,
            /* startY = */ lineBounds.top,
            /* stopX = */ lineBounds.left + lineLength,
            /* stopY = */ lineBounds.top,
            /* paint = */ dimPaint
        )

        val text = "转换中"
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            /* text = */ text,
            /* x = */ (measuredWidth - textBounds.width()) / 2f,
            /* y = */ lineBounds.bottom + textBounds.height() + textGap,
            /* paint = */ textPaint
        )
    }

    private fun drawUploading(canvas: Canvas) {
        Timber.tag("123").d("drawUploadProgress, degree=${progress * 360f}")
        // Starts at -90 degrees, the top of the ring, and sweeps clockwise; for example, progress
        // 0.25 gives a 90-degree arc and a "25%" caption.
        canvas.drawArc(
            /* oval = */ ringBounds,
            /* startAngle = */ -90f,
            /* sweepAngle = */ 360f * progress,
            /* useCenter = */ false,
            /* paint = */ strokePaint
        )
        canvas.drawArc(
            /* oval = */ ringBounds,
            /* startAngle = */ -90f,
            /* sweepAngle = */ 360f,
            /* useCenter = */ false,
            /* paint = */ dimPaint
        )
        val text = "${(progress * 100).roundToInt()}%"
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            /* text = */ text,
            /* x = */ (measuredWidth - textBounds.width()) / 2f,
            /* y = */ ringBounds.bottom + textBounds.height() + textGap,
            /* paint = */ textPaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null status, or any other value, leaves only the underlying image.
        when (status) {
            UploadStatus.TRANSFORM -> drawTransforming(canvas)
            UploadStatus.UPLOAD -> drawUploading(canvas)
            UploadStatus.SUCCEED -> drawResultBitmap(canvas, succeedBitmap)
            UploadStatus.FAILED -> drawResultBitmap(canvas, failedBitmap)
            else -> {}
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For a 100x200 view, ringSize is 60 and the ring is (20, 48, 80, 108); lineLength is 80
        // and the bar runs from x 10 to 90 at top 80.
        ringSize = measuredWidth * ringSizeRatio
        ringBounds.set(
            /* left = */ (measuredWidth - ringSize) / 2f,
            /* top = */ measuredHeight * ringTopRatio,
            /* right = */ (measuredWidth + ringSize) / 2f,
            /* bottom = */ measuredHeight * ringTopRatio + ringSize
        )

        lineLength = measuredWidth * lineLengthRatio
        lineBounds.set(
            /* left = */ (measuredWidth - lineLength) / 2f,
            /* top = */ measuredHeight * lineTopRatio,
            /* right = */ (measuredWidth + lineLength) / 2f,
            /* bottom = */ measuredHeight * lineTopRatio + strokeWidth
        )
    }

    fun setProgress(progress: Float) {
        // Values not above the current progress are ignored, and larger ones are capped at 1; for
        // example, 0.5 then 0.3 stays at 0.5, and 1.4 becomes 1.
        if (progress > this.progress) {
            this.progress = progress.coerceAtMost(1f).coerceAtLeast(0f)
            postInvalidate()
        }
    }

    fun setUploadState(status: UploadStatus) {
        updateStatus(status)
        // postInvalidate can be called off the UI thread, and the redraw happens on a later frame.
        postInvalidate()
    }
}
