/*
 * Shows a confirm dialog whose texts, alignment, cancel visibility and callbacks come from the
 * constructor. The content text is copied into the view in onCreate, so setTitle changes what is
 * shown only if it is called before the dialog is first shown. The confirm listener is read at
 * click time, so setConfirmEvent works at any point.
 */
package com.dorrerix.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.util.setVisible
import com.dorrerix.base.R
import com.dorrerix.base.databinding.DialogCommonConfirmBinding

/**
 * Confirm dialog (dialog_common_confirm): content, a confirm and an optional cancel button.
 * Either button dismisses it; confirm then runs onConfirmAction and clickListener (the trailing
 * lambda, or setConfirmEvent), cancel runs onCancelAction. setTitle sets the content text.
 */
class CommonConfirmDialog(
    context: Context,
    private var content: CharSequence = "",
    private val confirmText: String = "确定",
    private val cancelText: String = "取消",
    private val showCancel: Boolean = true,
    private val gravity: Int = Gravity.CENTER,
    private val onConfirmAction: (() -> Unit)? = null,
    private val onCancelAction: (() -> Unit)? = null,
    private var clickListener: (() -> Unit)? = null,
) : Dialog(context, R.style.tips_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCommonConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContent.text = content
        binding.tvContent.gravity = gravity
        binding.tvConfirm.text = confirmText
        binding.tvCancel.text = cancelText
        // With showCancel false, both the cancel button and its vertical divider are hidden,
        // leaving confirm alone in the row.
        binding.tvCancel.setVisible(showCancel)
        binding.splitLineVertical.setVisible(showCancel)
        binding.tvConfirm.setOnClickListener {
            // Dismissal comes before the callbacks. When both are set, onConfirmAction runs first
            // and then clickListener.
            dismiss()
            onConfirmAction?.invoke()
            clickListener?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelAction?.invoke()
        }
    }

    override fun setTitle(title: CharSequence?) {
        // A null title becomes empty content.
        content = title ?: ""
    }

    fun setConfirmEvent(listener: () -> Unit) {
        clickListener = listener
    }
}
