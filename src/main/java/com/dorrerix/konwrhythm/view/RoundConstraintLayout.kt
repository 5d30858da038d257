/*
 * Container that clips itself and all of its children to a rounded rectangle. onSizeChanged
 * rebuilds the clip path from the new bounds, and draw applies that path to the canvas around the
 * normal drawing.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R

class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var rectF = RectF()
    val path = Path()
    var cornerRadius = resources.getDimension(R.dimen.dp_10)

    init {
        // A ViewGroup with no background normally skips draw() and goes straight to dispatchDraw,
        // so a transparent background is set to make the clipping override run.
        if (background == null) {
            background = ColorDrawable(Color.TRANSPARENT)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
        if (typedArray.hasValue(R.styleable.RoundConstraintLayout_radius)) {
            // The radius attribute overrides the default dp_10 only when it is present in XML.
            cornerRadius = typedArray.getDimension(R.styleable.RoundConstraintLayout_radius, resources.getDimension(R.dimen.dp_10))
        }
        typedArray.recycle()
    }

    /**
     * Callers that change cornerRadius or rectF afterwards must call this method, because draw
     * only uses the last path that was built.
     */
    fun updatePath() {
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
    }

    override fun draw(canvas: Canvas?) {
        canvas?.let {
            // Saving and restoring the canvas keeps the clip from affecting anything the parent
            // draws after this view.
            val saveId = it.save()
            it.clipPath(path)
            super.draw(it)
            it.restoreToCount(saveId)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }
}
