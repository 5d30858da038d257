/*
 * A movable text mark on the PDF, made of a text label, a delete button and a control handle.
 * Dragging the handle scales and rotates the whole view about its on-screen center, comparing each
 * move point with the previous touch point. Scaling is split: below 1 only the label shrinks, and
 * at 1 or above the container grows while both buttons are counter-scaled so they keep their size.
 * The owner decides what deletion means through clickDelete, and setControlsVisible shows or hides
 * the handles and the border.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrerix.konwrhythm.R

import com.dorrerix.base.utils.inVisible
import app.util.show

import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

import logging.Logger

import zi.Analytics

/**
 * 用于设置在pdf显示的文字
 */
class MarkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Raw screen coordinates of the last touch on the handle. They are updated on every event,
     * including DOWN, so the first MOVE is measured from the DOWN point.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Starts true. setControlsVisible and setSelect change it, and isSelectEnabled reads it.
     */
    private var selected = true

    var clickDelete: () -> Unit = {}

    var scale = 1f
        set(value) {
            field = value
            // Example: a scale of 0.5 gives the label 0.5 and the container 1. A scale of 2 gives
            // the container 2 and the buttons 0.5, so the buttons still appear at size 1.
            if (value < 1f) {
                findViewById<TextView>(R.id.tv).scaleX = value
                findViewById<TextView>(R.id.tv).scaleY = value
                scaleX = 1f
                scaleY = 1f
                findViewById<ImageView>(R.id.deleteBtn).scaleX = 1f
                findViewById<ImageView>(R.id.deleteBtn).scaleY = 1f
                findViewById<ImageView>(R.id.controlBtn).scaleX = 1f
                findViewById<ImageView>(R.id.controlBtn).scaleY = 1f
            } else {
                findViewById<TextView>(R.id.tv).scaleX = 1f
                findViewById<TextView>(R.id.tv).scaleY = 1f
                scaleX = value
                scaleY = value
                findViewById<ImageView>(R.id.deleteBtn).scaleX = 1 / value
                findViewById<ImageView>(R.id.deleteBtn).scaleY = 1 / value
                findViewById<ImageView>(R.id.controlBtn).scaleX = 1 / value
                findViewById<ImageView>(R.id.controlBtn).scaleY = 1 / value
            }
        }

    var text = ""
        set(value) {
            field = value
            // The color is applied again on each text change. When the value is empty, the label
            // shows a placeholder but the field stays "", so isTextEmpty and hasText go by the
            // field.
            findViewById<TextView>(R.id.tv).setTextColor(textColor)
            if (value.isEmpty()) {
                findViewById<TextView>(R.id.tv).text = "在此输入文字"
            } else {
                findViewById<TextView>(R.id.tv).text = value
            }
        }

    var textColor = ContextCompat.getColor(context, R.color.pdfTextColorRed)
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv).setTextColor(value)
        }

    val isTextEmpty: Boolean get() = text.isEmpty()

    val hasText: Boolean get() = text.isNotEmpty()

    val isSelectEnabled: Boolean get() = selected

    init {
        inflate(context, R.layout.layout_pdf_text, this)
        findViewById<ImageView>(R.id.deleteBtn).setOnClickListener { onDeleteClick(context) }
        bindControlTouch()
        // Runs the setter so the label starts with the placeholder.
        text = ""
    }

    private fun onDeleteClick(context: Context) {
        clickDelete.invoke()
        Analytics.event(context, "text_clean")
    }

    private fun onControlTouch(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY

        if (event.action == MotionEvent.ACTION_MOVE) {
            // 按前后两次触点与中心距离的比例缩放
            val lastDistance = distanceFromCenter(lastTouchX, lastTouchY)
            // Example: a last distance of 100 px and a new one of 120 px give a factor of 1.2,
            // which is multiplied into scale.
            val scaleFactor = (distanceFromCenter(x, y) / lastDistance).toFloat()
            setScaleFactor(scaleFactor)

            // 按前后两次触点与中心连线的角度差旋转
            val lastAngle = angleFromCenter(lastTouchX, lastTouchY)
            val angle = angleFromCenter(x, y)
            // Example: a previous angle of 10° and a new one of 25° add 15° to the current
            // rotation.
            rotation = (rotation + (angle - lastAngle)).toFloat()
        }
        lastTouchX = x
        lastTouchY = y
        // Returning true consumes the event, so the MOVE events that follow keep reaching this
        // listener.
        return true
    }


    /**
     * 获取当前视图的中心点
     */
    private fun getCenterPoint(): Point {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val rect = Rect()
        // The center is the middle of the visible rect, so when part of the view is clipped, the
        // center shifts toward the visible part.
        getGlobalVisibleRect(rect)
        Logger.d("getCenterPoint rect ${rect.left},${rect.top} ${rect.right} ${rect.bottom}")
        return Point((rect.left + rect.right) / 2, ((rect.top + rect.bottom) / 2))
    }

    /**
     * 与中心的距离
     */
    fun distanceFromCenter(x: Float, y: Float): Double {
        val centerPoint = getCenterPoint()
        return sqrt((x - centerPoint.x.toFloat()).absoluteValue.toDouble().pow(2.0) +
                (y - centerPoint.y.toFloat()).absoluteValue.toDouble().pow(2.0))
    }

    /**
     * 与中心连线的角度
     */
    fun angleFromCenter(x: Float, y: Float): Double {
        val centerPoint = getCenterPoint()
        // atan2(dy, dx) in degrees. Screen y grows downward, so the angle increases clockwise, the
        // same direction as View.rotation.
        return Math.toDegrees(
            atan2(
                (y - centerPoint.y).toDouble(),
                (x - centerPoint.x).toDouble()
            )
        )
    }


    fun setControlsVisible(visible: Boolean) {
        // Only this method changes the visuals. setSelect changes only the flag.
        selected = visible
        if (visible) {
            findViewById<ImageView>(R.id.deleteBtn).show()
            findViewById<ImageView>(R.id.controlBtn).show()
            findViewById<RelativeLayout>(R.id.tvFrame).setBackgroundResource(R.drawable.bg_pdf_text_border)
        } else {
            findViewById<ImageView>(R.id.deleteBtn).inVisible()
            findViewById<ImageView>(R.id.controlBtn).inVisible()
            findViewById<RelativeLayout>(R.id.tvFrame).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindControlTouch() {
        findViewById<ImageView>(R.id.controlBtn).setOnTouchListener { _, event ->
            onControlTouch(event)
        }
    }

    fun setScaleFactor(scaleFactor: Float) {
        // Changes build up by multiplication, and the scale setter applies the result to the
        // children.
        scale *= scaleFactor
    }

    fun setSelect(select: Boolean) {
        selected = select
    }

}
