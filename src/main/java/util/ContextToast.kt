/*
 * Forwards toast display and tablet detection to the Context extension functions.
 */
package util

import android.content.Context
import app.util.isTablet
import app.util.showToast

object ContextToast {
    fun show(context: Context, message: String) = context.showToast(message)

    fun isTablet(context: Context): Boolean = context.isTablet()
}
