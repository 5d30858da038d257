/*
 * Inflates layout_toast, paints its root in ToastStyle.color, sets the message and shows it as a
 * short toast. The toast can sit at the default position, the centre or the top.
 */
package com.dorrerix.base.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.config.ToastStyle
import com.dorrerix.base.databinding.LayoutToastBinding

/** The base module's toast: layout_toast on the background colour that AppConfig.init set. */
fun toast(context: Context, content: String) {
    makeToast(context, content).show()
}

fun centerToast(context: Context, content: String) {
    // Zero offsets place the toast exactly at the centre.
    makeToast(context, content).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
}

@JvmName("contextCenterToast")
fun Context.centerToast(content: String) = centerToast(this, content)

fun topToast(context: Context, content: String) {
    makeToast(context, content).apply { setGravity(Gravity.TOP, 0, 0) }.show()
}

/**
 * Setting Toast.view is deprecated, hence the suppression.
 */
@Suppress("DEPRECATION")
private fun makeToast(context: Context, content: String): Toast {
    val binding = LayoutToastBinding.inflate(LayoutInflater.from(context))
    binding.root.setBackgroundColor(ToastStyle.color)
    binding.message.text = content
    // The Toast takes the application context, so it does not hold the caller. The view is
    // inflated with the caller's context and keeps its theme.
    return Toast(context.applicationContext).apply {
        view = binding.root
        duration = Toast.LENGTH_SHORT
    }
}
