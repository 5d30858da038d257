package helper

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R

/**
 * Scroll mode of the PDF score: the first page starts below the page header, which scrolls away
 * with the content.
 */
class ScrollModeDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = parent.rootView.findViewById<LinearLayout>(R.id.pdf_header_view)?.height ?: 0
        }
    }
}
