package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells why a permission is asked for while the system's prompt is up: [title] and [content]. */
class ExplainDialog(context: Context, title: String, content: String) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(content)
        .create()

    fun show() = dialog.show()

    fun cancel() = dialog.cancel()
}
