package com.dorrerix.konwrhythm.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.dorrerix.konwrhythm.R

/**
 * One-line input dialog: hint in the box, a confirm and a cancel button. Either button dismisses
 * it; confirm hands the typed text to onConfirm.
 */
class EditDialog(
    context: Context,
    private val hint: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirm: (String) -> Unit
) : Dialog(context, R.style.tips_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_text)
        val editText = findViewById<EditText>(R.id.et_content)
        editText.hint = hint
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                onConfirm(editText.text.toString())
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener { dismiss() }
        }
    }
}
