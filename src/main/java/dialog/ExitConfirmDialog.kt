package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks before leaving or discarding: the title as question, the confirm button runs onConfirm. */
class ExitConfirmDialog(
    context: Context,
    title: String,
    confirmText: String = "确认",
    onConfirm: () -> Unit
) {
    private val dialog = AlertDialog.Builder(context)
        .setMessage(title)
        .setNegativeButton("取消", null)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .create()

    fun show() = dialog.show()
}
