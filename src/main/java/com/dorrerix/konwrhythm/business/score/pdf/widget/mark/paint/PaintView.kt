/*
 * Records finger strokes as paths, each with its own Paint, and redraws the whole list on every
 * draw. Brush strokes use the current colour and width. Eraser strokes are CLEAR paths inside an
 * offscreen layer, so they remove earlier ink but not the background or what lies beneath the
 * view. strokes is the history in drawing order and undone is a stack of taken-back strokes; a new
 * completed stroke empties undone. Mode, colour and widths are read when a stroke begins.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark.paint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MarkLayout
import com.dorrerix.konwrhythm.pdf.mark.eraser.ERASER_WIDTH_LIST
import com.dorrerix.konwrhythm.pdf.mark.paint.PAINT_WIDTH_LIST

/**
 * 乐谱页上的手绘层：画笔模式下画线，橡皮模式下擦除，每一笔可撤销、重做。
 */
class PaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Each stroke keeps its own Paint, so later colour or width changes leave finished strokes as
     * they are.
     */
    private class Stroke(val path: Path, val paint: Paint)

    /**
     * Order matters: an eraser stroke clears only the strokes before it.
     */
    private val strokes = mutableListOf<Stroke>()
    private val undone = mutableListOf<Stroke>()
    /**
     * Non-null from ACTION_DOWN to ACTION_UP or ACTION_CANCEL. It is already in strokes, so it
     * shows while being drawn.
     */
    private var current: Stroke? = null
    /**
     * Starts at None, so touches pass through until setMode picks Paint or Eraser.
     */
    private var mode = MarkLayout.Mode.None
    private var color = ContextCompat.getColor(context, R.color.red)
    /**
     * The default widths are the first entries of the width lists.
     */
    private var paintWidth = PAINT_WIDTH_LIST[0]
    private var eraserWidth = ERASER_WIDTH_LIST[0]

    /**
     * The callbacks default to no-ops, so the view works before setCallbacks is called.
     */
    private var consumeTouch: () -> Unit = {}
    private var undoRedoEnable: (Boolean) -> Unit = {}
    private var onStrokeAdded: () -> Unit = {}
    private var onDrawStart: (brush: Boolean) -> Unit = {}

    fun setCallbacks(
        consumeTouch: () -> Unit,
        undoRedoEnable: (Boolean) -> Unit,
        onStrokeAdded: () -> Unit,
        onDrawStart: (brush: Boolean) -> Unit
    ) {
        this.consumeTouch = consumeTouch
        this.undoRedoEnable = undoRedoEnable
        this.onStrokeAdded = onStrokeAdded
        this.onDrawStart = onDrawStart
    }

    fun setMode(mode: MarkLayout.Mode) {
        this.mode = mode
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setPaintWidth(width: Float) {
        paintWidth = width
    }

    fun setEraserWidth(width: Float) {
        eraserWidth = width
    }

    /** Takes back the last stroke. */
    fun undo() {
        // Undoing an eraser stroke brings back the ink it cleared. For example, with strokes [A,
        // E], undo leaves [A] fully visible and E in undone; redo reapplies E.
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    /** Puts back the last stroke taken back. */
    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    fun clear() {
        strokes.clear()
        undone.clear()
        current = null
        invalidate()
    }

    /** The drawing alone, or null when nothing is drawn. */
    fun getBitmap(): Bitmap? {
        // A zero size means the view is not laid out, and createBitmap rejects zero sizes. The
        // result is transparent wherever nothing is drawn or ink was erased.
        if (strokes.isEmpty() || width == 0 || height == 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawStrokes(Canvas(bitmap))
        return bitmap
    }

    private fun newPaint(brush: Boolean) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Round caps and joins smooth the ends and turns of each stroke.
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        if (brush) {
            color = this@PaintView.color
            strokeWidth = paintWidth
        } else {
            // Clears what lies below inside the layer drawStrokes opens.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            strokeWidth = eraserWidth
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outside the brush and eraser modes the touches go on to the views below.
        if (mode != MarkLayout.Mode.Paint && mode != MarkLayout.Mode.Eraser) return false
        val brush = mode == MarkLayout.Mode.Paint
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // consumeTouch and onDrawStart run before the stroke is created, on every
                // ACTION_DOWN in Paint or Eraser mode.
                consumeTouch()
                onDrawStart(brush)
                current = Stroke(Path().apply { moveTo(event.x, event.y) }, newPaint(brush)).also { strokes.add(it) }
            }
            // Only the newest point of each event is added; historical points are skipped, so a
            // fast move becomes straight segments. A move with no stroke started is ignored.
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture keeps its stroke just like a finished one. An ACTION_UP
                // without an earlier ACTION_DOWN does nothing.
                if (current != null) {
                    current = null
                    // A new stroke ends the strokes that could be put back.
                    undone.clear()
                    onStrokeAdded()
                    undoRedoEnable(true)
                }
            }
        }
        invalidate()
        // Returning true for ACTION_DOWN makes the rest of the gesture come to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    private fun drawStrokes(canvas: Canvas) {
        // The layer covers the whole canvas. Without it, the CLEAR paint would wipe the window
        // below; restoring composites the layer back.
        val layer = canvas.saveLayer(null, null)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(layer)
    }
}
