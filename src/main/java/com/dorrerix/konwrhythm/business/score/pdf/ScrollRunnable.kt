package com.dorrerix.konwrhythm.business.score.pdf

import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import kotlin.jvm.internal.Ref

/**
 * One auto-scroll tick. Sub-pixel steps pile up in the shared scrollOffset so that slow speeds
 * still move the list.
 */
class ScrollRunnable(
    private val autoScroller: PdfScoreActivity.AutoScroller,
    private val activity: PdfScoreActivity,
    private val scrollOffset: Ref.FloatRef
) : Runnable {
    override fun run() {
        if (autoScroller.isEnabled()) return
        if (!autoScroller.isRunning()) return
        val configManager = activity.getConfigManager()
        // Pixels per tick. For example, scale 2, speed 0.5 and frameRate 60 give 2 / 0.5 / 60 ≈
        // 0.067 px, so about 15 ticks pass before one pixel is scrolled.
        val step = configManager.getScale() / autoScroller.getSpeed() / autoScroller.frameRate
        scrollOffset.element += step
        // Scroll by whole pixels only and keep the fractional remainder for the next tick
        if (scrollOffset.element > 1) {
            // Looks the view up on every tick instead of caching it.
            activity.findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, scrollOffset.element.toInt())
            scrollOffset.element -= scrollOffset.element.toInt().toFloat()
        }
    }
}
