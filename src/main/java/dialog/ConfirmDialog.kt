package dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to confirm: [content] as the message (laid out with [containerGravity]), [title] on
 * the confirm button, which runs [onConfirm]; cancelling runs [dismiss].
 */
class ConfirmDialog(
    context: Context,
    content: String,
    title: String,
    private val containerGravity: Int = Gravity.CENTER,
    dismiss: () -> Unit = {},
    onConfirm: () -> Unit
) {
    private val dialog = AlertDialog.Builder(context)
        .setMessage(content)
        .setNegativeButton("取消") { _, _ -> dismiss() }
        .setPositiveButton(title) { _, _ -> onConfirm() }
        .setOnCancelListener { dismiss() }
        .create()

    fun show() {
        dialog.show()
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = containerGravity
    }
}
