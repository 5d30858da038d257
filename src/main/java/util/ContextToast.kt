package util

import android.content.Context
import app.util.showToast

object ContextToast {
    fun show(context: Context, message: String) = context.showToast(message)
}
