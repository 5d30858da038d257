package wi

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports each app bar move: how far it is collapsed (0 expanded to 1 collapsed) and whether it is fully expanded. */
fun AppBarLayout.addOffsetListener(block: (offset: Float, isExpanded: Boolean) -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val range = appBarLayout.totalScrollRange
        block(if (range == 0) 0f else abs(verticalOffset).toFloat() / range, verticalOffset == 0)
    })
}
