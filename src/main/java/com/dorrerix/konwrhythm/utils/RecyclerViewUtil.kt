/*
 * Extensions for a RecyclerView. One fires a callback whenever scrolling leaves the last item
 * visible. The other adds horizontal item spacing, giving the outer edges and the gaps between
 * items separate widths.
 */
package com.dorrerix.konwrhythm.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 给RV增加一个监听，监听是否到达底部，用于加载更多
 */
fun RecyclerView.loadMore(loadMore: () -> Unit) {
    // Captured once when the listener is added; the cast needs a LinearLayoutManager to be set
    // before this call.
    val layoutManager = layoutManager as LinearLayoutManager
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Runs on every scroll step, so loadMore fires again on each step while the last item
        // stays visible. For example, with 20 items it fires whenever the last visible position is
        // 19.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 计算总的条目数
            val totalCount = layoutManager.itemCount
            // 最后一个可见的条目位置
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // 计算最后一个可见的条目是否到布局底部
            if (lastVisibleItemPosition + 1 == totalCount) {
                // 加载更多
                loadMore()
            }
        }
    })
}

/**
 * 给线性的RV添加间距
 */
fun RecyclerView.addSpace(
    sideSpace: Int = 0,
    centerSpace: Int = 0
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        // Adjacent items each give half the gap: centerSpace 16 puts 8 on each inner edge, 16
        // between items. Integer division makes an odd 15 total 14.
        val centerMargin = centerSpace / 2
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Only left and right are set, so the spacing suits a horizontal list. With a single
            // item, position 0 wins and its right edge gets centerMargin, not sideSpace.
            if (position == 0) {
                outRect.left = sideSpace
                outRect.right = centerMargin
            } else if (position == parent.adapter!!.itemCount - 1) {
                outRect.left = centerMargin
                outRect.right = sideSpace
            } else {
                outRect.left = centerMargin
                outRect.right = centerMargin
            }
        }
    })
}
