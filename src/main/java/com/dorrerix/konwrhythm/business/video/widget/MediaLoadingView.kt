/*
 * Draws a horizontal line that grows outward from the view's center and then snaps back to its
 * starting length, repeating for as long as the view lives. The constructor reads the color,
 * default size and starting length from XML attributes, then starts a handler loop. Every tick
 * invalidates the view. Each onDraw widens the line by 30 pixels. onSizeChanged supplies the width
 * that the growth is measured against and sets the stroke thickness, so nothing is drawn until the
 * first layout.
 */
package com.dorrerix.konwrhythm.business.video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import com.dorrerix.konwrhythm.R
import java.lang.ref.WeakReference

class MediaLoadingView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    private var paint: Paint
    private var color = 0
    private var defaultHeight = 0
    private var defaultWidth = 0
    private var width = 0
    private var height = 0
    /**
     * Starting line length from the scope attribute, restored each time the line reaches the view
     * width.
     */
    private var offsetMax = 0
    private var offset = 0

    /**执行定时器的时间间隔
     * */
    private var timePeriod: Long = 6
    /**
     * The handler holds the view only weakly, so once the view is collected the next tick finds
     * nothing and stops rescheduling.
     */
    private val handler: InvalidateHandler = InvalidateHandler(WeakReference(this))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaLoadingView)
        color = typedArray.getColor(R.styleable.MediaLoadingView_line_color, Color.parseColor("#FF808080"))
        defaultWidth = typedArray.getDimension(R.styleable.MediaLoadingView_lineDefaultWidth, 600F).toInt()
        defaultHeight = typedArray.getDimension(R.styleable.MediaLoadingView_lineDefaultHeight, 5F).toInt()
        offset = typedArray.getDimension(R.styleable.MediaLoadingView_scope, 100F).toInt()
        offsetMax = offset
        typedArray.recycle()
        paint = Paint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        // The first tick is queued from the constructor, before any size is known.
        handler.sendEmptyMessageDelayed(1, timePeriod)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width stays 0 until onSizeChanged runs, so early ticks draw nothing.
        if (width == 0) return
        // With scope 100 and width 400, the length goes 100, 130, … 370, 400, then back to 100.
        // With width 410 it goes from 400 to 430, past the view edge, before resetting.
        offset = if (offset < width) {
            offset + 30
        } else {
            offsetMax
        }
        var alpha = 255 - offset * 255 / width
        if (alpha > 255) alpha = 255
        if (alpha < 30) alpha = 30
        Integer.toHexString(alpha)
        paint.color = color
        // The line is centered horizontally and spans offset pixels. Its y position is half of
        // defaultHeight, not half of the measured height.
        canvas.drawLine(
            (width / 2 - offset / 2).toFloat(),
            (defaultHeight / 2).toFloat(),
            (width / 2 + offset / 2).toFloat(),
            (defaultHeight / 2).toFloat(),
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // EXACTLY keeps the given size. AT_MOST width takes defaultWidth whatever size is offered,
        // and AT_MOST height takes defaultHeight, at most the offered size. Other modes use the
        // defaults.
        val width = measure(widthMeasureSpec, true)
        val height = measure(heightMeasureSpec, false)
        setMeasuredDimension(width, height)
    }

    private fun measure(measureSpec: Int, isWidth: Boolean): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var value = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.AT_MOST -> if (isWidth) {
                value = defaultWidth
            } else {
                // With defaultHeight 5 and an offered 3, the height becomes 3.
                value = defaultHeight.coerceAtMost(value)
            }
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> if (isWidth) {
                value = defaultWidth
            } else {
                value = defaultHeight
            }
            else -> if (isWidth) {
                value = defaultWidth
            } else {
                value = defaultHeight
            }
        }
        return value
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // The stroke is as thick as the whole view, and the round caps add half that thickness
        // beyond each end.
        paint.strokeWidth = h.toFloat()
    }

    companion object {
        class InvalidateHandler(private val viewRef: WeakReference<MediaLoadingView>) :
            Handler() {
            override fun handleMessage(msg: Message) {
                val view = viewRef.get() ?: return
                super.handleMessage(msg)
                // The redraw is what advances the animation, because the length only changes
                // inside onDraw.
                view.invalidate()
                // 再次延时，保证定时进行
                sendEmptyMessageDelayed(
                    1,
                    6L
                )
            }
        }
    }

    /**
     * Zero or negative periods are ignored.
     */
    fun setTimePeriod(timePeriod: Long) {
        if (timePeriod > 0) {
            this@MediaLoadingView.timePeriod = timePeriod
        }
    }
}
