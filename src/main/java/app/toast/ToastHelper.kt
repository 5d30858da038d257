/*
 * Builds and shows plain system toasts; show creates the toast through makeText and displays it at
 * once, so a caller wanting to change the toast first uses makeText.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/** Plain system toasts for app.util's showToast/showCenteredToast. */
object ToastHelper {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)

    fun show(context: Context, text: CharSequence, duration: Int) {
        makeText(context, text, duration).show()
    }
}
