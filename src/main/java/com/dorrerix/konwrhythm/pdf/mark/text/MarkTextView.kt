/*
 * A text mark made of a framed TextView with a delete button and a control handle. Dragging the
 * handle scales and rotates the whole mark about the center of its visible rect. Each move uses
 * the change in distance and angle between successive touch points. Below scale 1 only the text
 * shrinks; at 1 or above the view grows and the buttons are counter-scaled. Text, color and
 * selected state are set from outside through text, textColor and select.
 */
package com.dorrerix.konwrhythm.pdf.mark.text

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.inVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.UMengEvent
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class MarkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,attrs,defStyleAttr) {

    /**
     * Raw screen coordinates of the previous touch on the handle. They are updated on every event,
     * so the first MOVE measures from the DOWN point.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The logical scale. It can differ from the view's own scaleX, which stays at 1 while the
     * scale is below 1.
     */
    private var mScale = 1.0f
    var clickDelete : () -> Unit = {}

    /**
     * Reapplies textColor on every set. An empty value shows a fixed placeholder string in the
     * TextView. The property itself keeps the empty string, so isEmpty still reports true.
     */
    var text = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv).setTextColor(textColor)
            if (value.isEmpty()) {
                findViewById<TextView>(R.id.tv).text = "在此输入文字"
            } else {
                findViewById<TextView>(R.id.tv).text = value
            }
        }

    /**
     * This initializer runs before the init block, so the text assignment there already has a
     * color to apply.
     */
    var textColor = ContextCompat.getColor(context,R.color.red)
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv).setTextColor(value)
        }

    init {
        inflate(context, R.layout.mark_text_layout, this)
        findViewById<ImageView>(R.id.deleteBtn).setOnClickListener {
            clickDelete()
            UMengEvent(context,"text_clean")
        }
        initControlBtn()
        // Runs the text setter once, so a new mark shows the placeholder.
        text = ""
    }

    fun isEmpty() : Boolean {
        return text.isEmpty()
    }

    fun isNotEmpty() : Boolean {
        return !isEmpty()
    }

    private fun initControlBtn() {
        findViewById<ImageView>(R.id.controlBtn).setOnTouchListener { v, event ->
            val newX = event.rawX
            val newY = event.rawY
            // Only MOVE changes the transform; other actions just record the point. Example: the
            // last point is 100 px from the center and the new one 120 px, so the factor is 1.2
            // and mScale goes from 1.0 to 1.2. Moving from 0° to 10° about the center adds 10° to
            // rotation.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val oldDistance: Double = getCenterDistance(lastX, lastY)
                    val newDistance: Double = getCenterDistance(newX, newY)
                    setScaleFactor((newDistance / oldDistance).toFloat())
                    val oldDegree = getDegree(lastX, lastY)
                    val newDegree = getDegree(newX, newY)
                    rotation += (newDegree - oldDegree).toFloat()
                }
            }
            lastX = newX
            lastY = newY
            true
        }
    }

    /**
     * The point's angle about the center in degrees, from atan2, in the range -180 to 180.
     */
    private fun getDegree(x: Float, y: Float): Double {
        val centerPoint = getCenterPoint()
        return Math.toDegrees(atan2((y - centerPoint.y).toDouble(), (x - centerPoint.x).toDouble()))
    }

    /**
     * Euclidean distance in pixels from the point to getCenterPoint.
     */
    private fun getCenterDistance(x: Float, y: Float): Double {
        val centerPoint = getCenterPoint()
        return sqrt(
            abs((x - centerPoint.x).toDouble()).pow(2.0) +
                    abs((y - centerPoint.y).toDouble()).pow(2.0)
        )
    }

    /**
     * Midpoint of the view's global visible rect, using integer division.
     */
    private fun getCenterPoint(): Point {
        val position = IntArray(2)
        getLocationOnScreen(position)
        val rect = Rect()
        getGlobalVisibleRect(rect)
        Timber.d("getCenterPoint rect ${rect.left},${rect.top} ${rect.right} ${rect.bottom}")
        return Point(((rect.left + rect.right) / 2), ((rect.top + rect.bottom) / 2))
    }

    /**
     * Multiplies onto the current logical scale, so successive MOVE ratios compound: 1.2 then 1.25
     * gives 1.5.
     */
    fun setScaleFactor(scaleFactor: Float) {
        setScale(mScale * scaleFactor)
    }

    fun getScale(): Float {
        return mScale
    }

    /**
     * At scale 2, the view draws at 2x and both buttons at 1/2, which nets their normal size. At
     * 0.5, the text is 0.5 and everything else is reset to 1. Crossing 1 in either direction
     * therefore leaves no old scale behind.
     */
    fun setScale(scale: Float) {
        mScale = scale
        // 小于 1 时只缩放文字；否则整体缩放，按钮保持原大小
        if (scale < 1.0f) {
            findViewById<TextView>(R.id.tv).scaleX = scale
            findViewById<TextView>(R.id.tv).scaleY = scale
            scaleX = 1.0f
            scaleY = 1.0f
            findViewById<ImageView>(R.id.deleteBtn).scaleX = 1.0f
            findViewById<ImageView>(R.id.deleteBtn).scaleY = 1.0f
            findViewById<ImageView>(R.id.controlBtn).scaleX = 1.0f
            findViewById<ImageView>(R.id.controlBtn).scaleY = 1.0f
        } else {
            findViewById<TextView>(R.id.tv).scaleX = 1.0f
            findViewById<TextView>(R.id.tv).scaleY = 1.0f
            scaleX = scale
            scaleY = scale
            findViewById<ImageView>(R.id.deleteBtn).scaleX = 1.0f / mScale
            findViewById<ImageView>(R.id.deleteBtn).scaleY = 1.0f / mScale
            findViewById<ImageView>(R.id.controlBtn).scaleX = 1.0f / mScale
            findViewById<ImageView>(R.id.controlBtn).scaleY = 1.0f / mScale
        }
    }

    /**
     * True until select is first called.
     */
    var isSelect = true
    /**
     * Deselecting makes the buttons invisible rather than gone, so they keep their layout space
     * and the mark does not shift. The frame background becomes fully transparent.
     */
    fun select(select : Boolean) {
        isSelect = select
        if (select) {
            findViewById<ImageView>(R.id.deleteBtn).visible()
            findViewById<ImageView>(R.id.controlBtn).visible()
            findViewById<RelativeLayout>(R.id.tvFrame).setBackgroundResource(R.drawable.mark_tv_bg)
        } else {
            findViewById<ImageView>(R.id.deleteBtn).inVisible()
            findViewById<ImageView>(R.id.controlBtn).inVisible()
            findViewById<RelativeLayout>(R.id.tvFrame).setBackgroundColor(0x00000000)
        }
    }

    /**
     * Uses gone, unlike select, and a later select(true) makes the handle visible again.
     */
    fun hideControlBtn() {
        findViewById<ImageView>(R.id.controlBtn).gone()
    }

}
