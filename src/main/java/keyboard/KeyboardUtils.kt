package keyboard

import android.widget.EditText
import com.dorrerix.base.utils.KeyboardUtil

/** Soft keyboard for an edit field: shown with the field focused, hidden from its window. */
object KeyboardUtils {
    fun show(editText: EditText) = KeyboardUtil.showKeyboard(editText)

    fun hide(editText: EditText) = KeyboardUtil.closeKeybord(editText, editText.context)
}
