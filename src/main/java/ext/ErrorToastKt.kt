package ext

import android.content.Context
import app.util.showCenteredToast

/** Shows an error message as a centred toast. */
fun Context.showErrorToast(text: String) {
    showCenteredToast(text)
}
