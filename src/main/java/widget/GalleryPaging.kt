package widget

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the picture gallery one page at a time. Adapter position 0 is a spacer, so the page
 * reported to onPageSelected is the adapter position minus one.
 */
fun snapHelper(onPageSelected: (Int) -> Unit) = GallerySnapHelper(onPageSelected)

class GallerySnapHelper(private val onPageSelected: (Int) -> Unit) : PagerSnapHelper() {

    fun attach(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val view = findSnapView(recyclerView.layoutManager) ?: return
                onPageSelected(recyclerView.getChildAdapterPosition(view) - 1)
            }
        })
    }
}

/** Scrolls smoothly until the item at adapter position sits in the centre, as a swipe would. */
fun RecyclerView.gesturePageTo(position: Int) {
    val manager = layoutManager ?: return
    manager.startSmoothScroll(object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
            (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
    }.apply { targetPosition = position })
}
