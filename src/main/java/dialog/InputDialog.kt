package dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to type a value: [title] above a text field, [confirm] hands the typed text to
 * [valueChange], [cancel] only closes.
 */
class InputDialog(
    context: Context,
    title: String,
    confirm: String,
    cancel: String,
    valueChange: (String) -> Unit
) {
    private val input = EditText(context)
    private val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setView(input)
        .setNegativeButton(cancel, null)
        .setPositiveButton(confirm) { _, _ -> valueChange(input.text.toString()) }
        .create()

    fun show() = dialog.show()
}
