/*
 * A wheel-picker layout manager that treats the child whose center lies closest to the
 * RecyclerView's horizontal middle as the selected item. After every layout pass and every
 * horizontal scroll step, it marks that child selected and every other attached child unselected
 * through PickerAdapter.ViewHolder. When scrolling settles, it reports the center position to
 * onSelectedListener if that position differs from the last settled one. The RecyclerView is
 * captured in onAttachedToWindow, so the center search must not run before attachment.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.popup.setting

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import picker.PickerAdapter
import kotlin.math.abs

/**
 * 滚轮选择器布局管理器
 */
class PickerLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // RecyclerView
    private lateinit var recyclerView: RecyclerView

    //选择监听
    var onSelectedListener: (index: Int) -> Unit = {}

    //当前选择位置
    private var selectedPosition = -1

    /**
     * The lateinit recyclerView is set here, so it is needed by findCenterItem and by the
     * ViewHolder lookup. A null view throws at the !!.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view!!
    }


    /**
     * 刷新item状态
     */
    private fun refreshItemStates() {
        // The second element is null when there are no children, and then every item gets
        // updateSelected(false).
        val item = findCenterItem().second
        Logger.log("changView $item")
        // 批量更新所有item状态
        for (i in 0 until childCount) {
            // Only views currently attached to the layout are updated. Views scrolled in later are
            // refreshed by the next scroll or layout pass.
            val itemView = getChildAt(i)!!
            (recyclerView.getChildViewHolder(itemView) as? PickerAdapter.ViewHolder)?.updateSelected(item == itemView)
        }
    }


    /**
     * 查找对应的Item
     */
    private fun findCenterItem(): Pair<Int, View?> {
        // 获取RecyclerView的中心X坐标
        val recyclerViewCenter = recyclerView.width / 2
        var closestItem: View? = null
        // Starting at the full width means that when there are no children, (-1, null) is
        // returned. For example, with width 1000 the center is 500; children centered at 380 and
        // 620 are both 120 away, and the strict less-than keeps the first one, at 380.
        var minDistance = recyclerView.width
        var pos = -1

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            // The decorated edges include item-decoration insets, so the measured center is that
            // of the decorated box.
            val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2

            // 计算子项与视图中心点的距离
            val distance = abs(childCenterX - recyclerViewCenter)
            if (distance < minDistance) {
                minDistance = distance
                closestItem = child
                // This is the layout position, which is what gets reported to onSelectedListener.
                pos = recyclerView.getChildLayoutPosition(child)
            }
        }

        return pos to closestItem
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        refreshItemStates()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Selection is reported only once scrolling has come to rest, not for each frame of a
        // fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val pos = findCenterItem().first
            // Because selectedPosition starts at -1, the first settle with any child present
            // always notifies.
            if (pos != selectedPosition) {
                notifySelected()
            }
            // This is stored even when it is -1, so an empty list followed by any item notifies
            // again.
            selectedPosition = pos
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val orientation = getOrientation()
        // 0 is LinearLayoutManager's horizontal orientation. Otherwise this returns 0, meaning no
        // horizontal distance was consumed.
        return if (orientation == 0) {
            val offset = super.scrollHorizontallyBy(dx, recycler, state)
            // This runs after the children have moved, so the highlight follows the finger during
            // the drag.
            refreshItemStates()
            offset
        } else {
            0
        }
    }

    /**
     * 通知更改
     */
    private fun notifySelected() {
        // This recomputes the center rather than reusing the caller's pos. While idle the two
        // match, and the value is -1 with no children.
        onSelectedListener(findCenterItem().first)
    }

}
