/*
 * Two Context aliases for showToast that behave the same.
 */
package toast

import android.content.Context
import app.util.showToast

fun Context.showInfo(text: String) = showToast(text)

fun Context.show(text: String) = showToast(text)
