/*
 * Sets a view's click listener from a lambda, as View.onClick does.
 */
package ke

import android.view.View

object ViewClickUtil {
    fun click(view: View, onClick: (View) -> Unit) = view.setOnClickListener(onClick)
}
