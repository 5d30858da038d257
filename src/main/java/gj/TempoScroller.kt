package gj

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Brings a tempo of the horizontal picker to its centre, where the picker reads the selection. */
object TempoScroller {
    fun scrollTo(recyclerView: RecyclerView, index: Int) {
        val view = recyclerView.layoutManager?.findViewByPosition(index)
        if (view != null) {
            center(recyclerView, view)
            return
        }
        // Not laid out yet: jump near it first, then centre it once it is attached.
        recyclerView.scrollToPosition(index)
        recyclerView.post {
            recyclerView.layoutManager?.findViewByPosition(index)?.let { center(recyclerView, it) }
        }
    }

    private fun center(recyclerView: RecyclerView, view: View) =
        recyclerView.smoothScrollBy((view.left + view.right) / 2 - recyclerView.width / 2, 0)
}
