package app.toast

import android.content.Context
import android.widget.Toast
import app.config.ToastStyle

/**
 * 生成和显示 Toast；系统还给 Toast 视图时，背景用 ToastStyle 的颜色
 */
object ToastHelper {

    fun makeText(context: Context, text: String, duration: Int): Toast {
        val toast = Toast.makeText(context, text, duration)
        toast.view?.background?.setTint(ToastStyle.backgroundColor)
        return toast
    }

    fun show(context: Context, text: String, duration: Int) {
        makeText(context, text, duration).show()
    }
}
