package wi

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Pinch-zoom and pan of one view through its scale and translation (pivot at its centre). The view
 * never shrinks below its own size and never pans past its edges. In the list's vertical (scroll)
 * mode the vertical pan is left to the list.
 */
class ScaleUtil(private val view: View) {
    private var mode = LinearLayoutManager.HORIZONTAL

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** Zooms by [factor] keeping the content under the focus point (parent coordinates) in place. */
    fun scaleAt(focusX: Float, focusY: Float, factor: Float) {
        val old = view.scaleX
        val scale = (old * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        if (scale == old) return
        val fx = focusX - view.left - view.width / 2f
        val fy = focusY - view.top - view.height / 2f
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = clamp(fx - (fx - view.translationX) * scale / old, view.width)
        view.translationY = clamp(fy - (fy - view.translationY) * scale / old, view.height)
    }

    fun scrollBy(dx: Int, dy: Int): Boolean = scrollBy(dx.toFloat(), dy.toFloat())

    /** Pans by a scroll distance; true when the content moved. */
    fun scrollBy(dx: Float, dy: Float): Boolean {
        val x = clamp(view.translationX - dx, view.width)
        val y = if (mode == LinearLayoutManager.VERTICAL) view.translationY
        else clamp(view.translationY - dy, view.height)
        val moved = x != view.translationX || y != view.translationY
        view.translationX = x
        view.translationY = y
        return moved
    }

    private fun clamp(translation: Float, size: Int): Float {
        val max = size * (view.scaleX - 1) / 2
        return translation.coerceIn(-max, max)
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 3f
    }
}
