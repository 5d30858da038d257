/*
 * Lets callers reach the view extension functions through object calls. Several pairs of names
 * (show and visible, hide and gone, setWidth and setLayoutWidth) lead to the same extension.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.dorrerix.base.utils.setHeight

/**
 * The view helpers of ViewUtilKt.kt, called as ViewUtils.xxx(view, ...)
 */
object ViewUtils {

    fun show(view: View) = view.show()

    fun visible(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun gone(view: View) = view.hide()

    /**
     * Set directly here rather than through an extension; an INVISIBLE view still takes its layout
     * space.
     */
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    fun visibleIf(view: View, condition: Boolean) = view.setVisible(condition)

    /**
     * Only the view's own flag is checked, so a view inside a hidden parent still counts as
     * visible.
     */
    fun isVisible(view: View) = view.visibility == View.VISIBLE

    fun isDisplayed(view: View) = view.visibility == View.VISIBLE

    fun setWidth(view: View, width: Int) = view.setWidth(width)

    fun setLayoutWidth(view: View, width: Int) = view.setWidth(width)

    fun setLayoutWidthFloat(view: View, width: Float) = view.setWidthFloat(width)

    fun setHeight(view: View, height: Int) = view.setHeight(height)

    /**
     * Margins the caller leaves out are passed on as 0.
     */
    fun setMargins(view: View, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        view.setMargins(left, top, right, bottom)

    /**
     * x of the view on screen
     */
    fun getLocationX(view: View): Int {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels; only x is
        // returned.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0]
    }

    fun children(viewGroup: ViewGroup) = viewGroup.children
}
