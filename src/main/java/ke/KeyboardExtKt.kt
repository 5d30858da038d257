package ke

import android.content.Context
import android.widget.EditText
import com.dorrerix.base.utils.KeyboardUtil

/** Focuses this field and opens the soft keyboard. */
fun EditText.showKeyboard() = KeyboardUtil.showKeyboard(this)

/** Closes the soft keyboard opened for this field. */
fun EditText.hideKeyboard(context: Context) = KeyboardUtil.closeKeybord(this, context)
