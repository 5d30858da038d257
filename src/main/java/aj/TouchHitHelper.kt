package aj

import android.view.View
import android.view.ViewGroup

object TouchHitHelper {
    /** Places the view by its left and/or right margin; a side not given keeps its margin. */
    fun setPosition(view: View, left: Int? = null, right: Int? = null) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left ?: params.leftMargin, params.topMargin, right ?: params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }
}
