/*
 * Turns a RecyclerView into a snapping number picker. When the RecyclerView attaches, a
 * LinearSnapHelper is attached so items settle at the centre. After each layout pass and each
 * horizontal scroll step, the visible child whose decorated centre is nearest the RecyclerView's
 * horizontal midpoint is styled as selected through TempoAdapter's holder. When scrolling goes
 * idle, the callback fires only if the centred position differs from the one seen at the previous
 * idle. recyclerView is set only in onAttachedToWindow, so every centre lookup relies on that
 * having run first.
 */
package com.dorrerix.konwrhythm.pdf.setting

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import kotlin.math.abs

class PickerLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Assigned in onAttachedToWindow; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Receives the layout position of the centred child, or -1 when there are no children;
     * defaults to a no-op.
     */
    var callback: (Int) -> Unit = {}
    /**
     * Starts as NO_POSITION (-1), which is also what an empty list yields, so an empty list at
     * idle never triggers the callback.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val position = getCenterPosition().first
            if (position != lastPosition) {
                invokeCallback()
            }
            lastPosition = position
        }
    }

    /**
     * Public so callers can report the current centre without a scroll; it recomputes the position
     * rather than reading lastPosition.
     */
    fun invokeCallback(){
        callback(getCenterPosition().first)
    }

    /**
     * Scans only the attached children and compares x centres only. Example: width 300 gives
     * midpoint 150; a child spanning 0–100 is 100 away, one spanning 100–200 is 0 away and wins.
     * minDistance starts at the full width, so a child whose centre is that far away is never
     * chosen, and no children gives (-1, null).
     */
    private fun getCenterPosition(): Pair<Int, View?> {
        val mRecyclerViewCenterX: Int = recyclerView.width / 2
        var minDistance: Int = recyclerView.width
        var position = -1
        var centerView: View? = null
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
            val newDistance = abs(childCenterX - mRecyclerViewCenterX)
            if (newDistance < minDistance) {
                minDistance = newDistance
                position = recyclerView.getChildLayoutPosition(child)
                centerView = child
            }
        }
        return Pair(position, centerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        //刷新后的第一次状态更改，这次效验是取recyclerView中心点的view
        changeView()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // In vertical mode nothing is consumed; in horizontal mode the highlight is refreshed on
        // every step so it follows drags and flings.
        return if (orientation == RecyclerView.HORIZONTAL) {
            val scrollBy = super.scrollHorizontallyBy(dx, recycler, state)
            changeView()
            scrollBy
        } else 0
    }

    /**
     * Casts every child's holder to TempoAdapter.ViewHolder, so it works only with that adapter; a
     * null centre view sets every row to not-centred.
     */
    private fun changeView() {
        val centerView = getCenterPosition().second
        Timber.d("changView $centerView")
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val vh: TempoAdapter.ViewHolder =
                recyclerView.getChildViewHolder(child) as TempoAdapter.ViewHolder
            vh.isCenter(centerView == child)
        }
    }
}
