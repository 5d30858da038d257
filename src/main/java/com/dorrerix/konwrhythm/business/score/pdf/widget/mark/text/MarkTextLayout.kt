/*
 * Lets the user place, drag, pinch-scale and tap text marks on a page, but only after setMode
 * selects text mode. At down, onTouchEvent grabs the topmost text under the finger, moves it by
 * each step of the finger, and lets the scale detector resize it. On a tap it sends that text to
 * the editor or the click callback, or handles the blank spot. addTextView, getBitmap and
 * getTextList create texts and read them back out.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MarkLayout
import com.dorrerix.konwrhythm.data.entity.MarkTextEntity
import kotlin.math.abs
import kotlin.math.max

/**
 * 乐谱页上的文字标注层：文字模式下点空白处加字，拖动、双指缩放已有文字，点选中的文字进入编辑。
 */
class MarkTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Off by default, so touches pass through until setMode picks text mode.
     */
    private var canTouch = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var touchView: MarkTextView? = null

    private var editTextLayout: EditTextLayout? = null
    private var clearEdit: () -> Unit = {}
    private var onTextViewClick: (MarkTextView) -> Unit = {}
    private var onCancel: (x: Float, y: Float) -> Unit = { _, _ -> }
    private var onAdd: () -> Unit = {}

    /**
     * scaleFactor is the change since the previous scale event. It goes to the text grabbed at
     * down, and nothing scales when down hit blank space.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            touchView?.setScaleFactor(detector.scaleFactor)
            return true
        }
    })

    /**
     * Rebuilt on each read in child order, so later entries are the ones drawn on top.
     */
    private val textViews get() = children.filterIsInstance<MarkTextView>().toList()

    fun setCallbacks(
        editTextLayout: EditTextLayout,
        clearEdit: () -> Unit,
        onTextViewClick: (MarkTextView) -> Unit,
        onCancel: (x: Float, y: Float) -> Unit,
        onAdd: () -> Unit
    ) {
        this.editTextLayout = editTextLayout
        this.clearEdit = clearEdit
        this.onTextViewClick = onTextViewClick
        this.onCancel = onCancel
        this.onAdd = onAdd
    }

    fun setMode(mode: MarkLayout.Mode) {
        canTouch = mode == MarkLayout.Mode.Text
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false at down means no later event of that gesture comes here either.
        if (!canTouch) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // The topmost text under the finger, the last child drawn.
                touchView = textViews.lastOrNull { hit(it, event.rawX, event.rawY) }
                touchView?.bringToFront()
            }
            // One finger only, so a pinch scales without dragging.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                touchView?.let {
                    val params = it.layoutParams as LayoutParams
                    // lastX and lastY still hold the previous event's point, so this adds the
                    // finger's step since then to the current margins.
                    moveTo(it, params.leftMargin + event.rawX - lastX, params.topMargin + event.rawY - lastY)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap, not a drag: less than the touch slop moved.
                if (max(abs(event.rawX - downX), abs(event.rawY - downY)) < ViewConfiguration.get(context).scaledTouchSlop) {
                    touchView?.let { clickText(it) } ?: clickBlank(event.rawX, event.rawY)
                }
                touchView = null
            }
        }
        // Updated after every action, down included, so the first move measures from the down
        // point.
        lastX = event.rawX
        lastY = event.rawY
        return true
    }

    private fun hit(view: MarkTextView, rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The box is the on-screen corner plus the scaled size, e.g. a text at x 100, 50 px wide
        // with scaleX 2, is hit from 100 to 200.
        return rawX >= location[0] && rawX <= location[0] + view.width * view.scaleX &&
            rawY >= location[1] && rawY <= location[1] + view.height * view.scaleY
    }

    private fun clickText(view: MarkTextView) {
        if (view.isSelectEnabled) editTextLayout?.bindTextView(view) else onTextViewClick(view)
    }

    private fun clickBlank(x: Float, y: Float) {
        val editor = editTextLayout
        // A blank tap with the editor open only closes it; otherwise the raw screen point goes to
        // onCancel.
        if (editor != null && editor.visibility == VISIBLE) {
            editor.closeEditor()
            clearEdit()
        } else {
            onCancel(x, y)
        }
    }

    /** Keeps at least half of the text inside the page. */
    private fun moveTo(view: MarkTextView, left: Float, top: Float) {
        val params = view.layoutParams as LayoutParams
        // E.g. page 1000 wide, text 200 wide: left stays within -100 to 900, so 950 becomes 900.
        params.leftMargin = left.coerceIn(-view.width / 2f, width - view.width / 2f).toInt()
        params.topMargin = top.coerceIn(-view.height / 2f, height - view.height / 2f).toInt()
        view.layoutParams = params
    }

    /** Adds a text centred on the screen point (x, y) and opens the editor on it. */
    fun addTextView(x: Float, y: Float) {
        val view = MarkTextView(context)
        view.clickDelete = { deleteTextView(view) }
        addView(view)
        // Placement waits for the first pre-draw, when the text's size is known; onAdd and the
        // editor binding below run before it.
        view.doOnPreDraw {
            val location = IntArray(2)
            getLocationOnScreen(location)
            // Turns the screen point into layout coordinates, centred and kept fully inside, e.g.
            // layout at screen x 100, text 200 wide, x 500 gives left 300.
            val left = (x - location[0] - view.width / 2).coerceIn(0f, max(0, width - view.width).toFloat())
            val top = (y - location[1] - view.height / 2).coerceIn(0f, max(0, height - view.height).toFloat())
            val params = view.layoutParams as LayoutParams
            params.setMargins(left.toInt(), top.toInt(), 0, 0)
            view.layoutParams = params
        }
        onAdd()
        editTextLayout?.bindTextView(view)
    }

    private fun deleteTextView(view: MarkTextView) {
        removeView(view)
        editTextLayout?.let { if (it.visibility == VISIBLE) it.closeEditor() }
    }

    /** Removes the texts left empty. */
    fun removeMarkedViews() {
        textViews.filter { it.isTextEmpty }.forEach { removeView(it) }
    }

    fun clearViews() = removeAllViews()

    /** The texts drawn without their controls, or null when there is no text. */
    fun getBitmap(): Bitmap? {
        // Empty texts are removed first so they are neither drawn nor counted below.
        removeMarkedViews()
        // A bitmap cannot have a zero side, so an unmeasured layout also gives null.
        if (childCount == 0 || width == 0 || height == 0) return null
        // The controls stay hidden after this call.
        textViews.forEach { it.setControlsVisible(false) }
        return drawToBitmap()
    }

    /** Each text with its place: margins in pixels, the page size, and its centre as a share of the page. */
    fun getTextList(): List<MarkTextEntity> {
        val orientation = context.resources.configuration.orientation
        return textViews.map {
            // x and y are the text's left and top in this layout; cx and cy are its centre over
            // the page size, e.g. left 300, width 200, page 1000 gives cx 0.4.
            MarkTextEntity(
                text = it.text,
                color = it.textColor,
                x = it.left.toFloat(),
                y = it.top.toFloat(),
                width = width,
                height = height,
                cx = (it.left + it.width / 2f) / width,
                cy = (it.top + it.height / 2f) / height,
                scale = it.scale,
                rotation = it.rotation,
                orientation = orientation
            )
        }
    }
}
