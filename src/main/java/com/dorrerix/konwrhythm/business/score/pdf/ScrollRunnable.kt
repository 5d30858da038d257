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
        if (autoScroller.isTouching()) return
        if (!autoScroller.isScrolling()) return
        val configManager = activity.configManager
        // Pixels per tick. For example, page height 2000, 60 seconds per page and frameRate 60 give
        // 2000 / 60 / 60 ≈ 0.56 px, so about 2 ticks pass before one pixel is scrolled.
        val step = configManager.pageHeight / autoScroller.secondsPerPage / autoScroller.frameRate
        scrollOffset.element += step
        // Scroll by whole pixels only and keep the fractional remainder for the next tick
        if (scrollOffset.element > 1) {
            // Looks the view up on every tick instead of caching it.
            activity.findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, scrollOffset.element.toInt())
            scrollOffset.element -= scrollOffset.element.toInt().toFloat()
        }
    }
}
