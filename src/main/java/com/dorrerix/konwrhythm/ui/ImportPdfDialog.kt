/*
 * Shows a full-width dialog pinned to the bottom of the screen with four choices: cancel, scan,
 * select a PDF score, or how to share. Scanning opens ScanFileActivity directly, while select and
 * how-to-share run the lambdas the caller passed in and log a UMengEvent. Every choice closes the
 * dialog afterwards.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.scan.ScanFileActivity
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.import_pdf_dialog.*

class ImportPdfDialog(
    context: Context,
    private val clickSelect: () -> Unit,
    private val clickHowToShare: () -> Unit
) : AppCompatDialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.import_pdf_dialog)

        //底部显示
        window!!.setGravity(Gravity.BOTTOM)
        // The attributes object is changed and then assigned back to the window, because changing
        // it alone does not resize the window.
        val params = window!!.attributes
        //宽度延伸至全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        // Runs after setContentView, because the synthetic view references need the inflated
        // layout.
        initView()
    }

    private fun initView() {
        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_scan.setOnClickListener {
            context.startActivity(Intent(context, ScanFileActivity::class.java))
            dismiss()
        }
        tv_select.setOnClickListener {
            // The caller's action runs before dismiss, while the dialog is still showing.
            clickSelect()
            UMengEvent(context, "Select-PDFScore")
            dismiss()
        }
        tv_how_to_share.setOnClickListener {
            clickHowToShare()
            UMengEvent(context, "How_to_share")
            dismiss()
        }
    }
}
