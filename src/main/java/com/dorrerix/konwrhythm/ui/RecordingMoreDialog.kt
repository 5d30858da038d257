/*
 * Bottom-sheet style dialog offering share, delete and cancel; the caller supplies the share and
 * delete actions as lambdas, and each of the three buttons closes the dialog.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.dorrerix.konwrhythm.R

class RecordingMoreDialog(
    context: Context,
    private val onClickShare: () -> Unit,
    private val onClickDelete: () -> Unit
) : AppCompatDialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recording_more)
        // Anchors the window to the bottom of the screen and stretches it to full width with
        // content height.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what makes the window apply the changed width and height.
        window!!.attributes = lp
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tv_share)!!.setOnClickListener {
            onClickShare.invoke()
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_delete)!!.setOnClickListener {
            onClickDelete.invoke()
            this.dismiss()
        }
    }

}
