package util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the page a snapping RecyclerView rests on: with [owner] ON_SCROLL on every scroll, with
 * ON_SETTLED once the scroll has stopped. [isAlpha]: report the first page before any scroll.
 */
class SnapPagerScrollListener(
    private val snapHelper: SnapHelper,
    private val owner: Int,
    private val isAlpha: Boolean,
    private val scrollListener: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    private var snapPosition = if (isAlpha) RecyclerView.NO_POSITION else 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (owner == ON_SCROLL || snapPosition == RecyclerView.NO_POSITION) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (owner == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != snapPosition) {
            snapPosition = position
            scrollListener(position)
        }
    }

    companion object {
        const val ON_SCROLL = 0
        const val ON_SETTLED = 1
    }
}
