/*
 * Opens and closes the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.dorrerix.base.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {
    /** Focuses the field and opens the soft keyboard for it. */
    fun showKeyboard(editText: EditText) {
        // Focusability comes first: requestFocus has no effect on a view that cannot take focus,
        // and the keyboard is shown for the focused field.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard by the field's window token; the context only supplies the service.
     */
    fun closeKeybord(editText: EditText, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
