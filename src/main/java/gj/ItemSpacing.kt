/*
 * Adds one decoration that sets each item's offsets from its adapter position and the grid's span
 * count, with any other layout counted as one column.
 */
package gj

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spaces the items of a list or grid: [horizontal] between columns, [vertical] between rows, [edge] at the list's top and bottom. */
fun RecyclerView.applyItemSpacing(horizontal: Float, vertical: Float, edge: Float) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % span
            // Splitting the gap by column keeps every cell the same width: with span 3 and
            // horizontal 30, columns get left/right 0/20, 10/10 and 20/0, so each gap is 30.
            outRect.left = (horizontal * column / span).toInt()
            outRect.right = (horizontal * (span - 1 - column) / span).toInt()
            outRect.top = if (position < span) edge.toInt() else 0
            val count = parent.adapter?.itemCount ?: 0
            // The last row, found by integer division (count 7, span 3: positions 6 and up), gets
            // edge; every other row gets vertical below it.
            outRect.bottom = if (position / span == (count - 1) / span) edge.toInt() else vertical.toInt()
        }
    })
}
