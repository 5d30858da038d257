/*
 * Shows a tips dialog with a close button and a tappable image whose selected state is toggled on
 * each tap and reported through onlyMyself.
 */
package com.dorrerix.konwrhythm.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.UMengEvent

class ImportQuestionDialog(context: Context, private val onlyMyself: (Boolean) -> Unit) :
    Dialog(context, R.style.tips_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_import_question)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            UMengEvent(context,"Import-Hint-Selfonly")
            findViewById<ImageView>(R.id.iv_select).isSelected =
                !findViewById<ImageView>(R.id.iv_select).isSelected
            onlyMyself(findViewById<ImageView>(R.id.iv_select).isSelected)
        }
    }

    /**
     * super.show() runs first so that onCreate has inflated the layout before iv_select is looked
     * up, and the initial selection is the inverse of isSelect.
     */
    fun show(isSelect: Boolean) {
        super.show()
        findViewById<ImageView>(R.id.iv_select).isSelected = !isSelect
    }
}
