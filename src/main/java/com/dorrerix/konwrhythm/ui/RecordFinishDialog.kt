/*
 * Shows a two-button dialog after recording ends: the left text opens RecordActivity and closes
 * the dialog, while the right one only closes it.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.mine.RecordActivity

class RecordFinishDialog(context: Context): AppCompatDialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record_finish)
        initView()
    }

    /**
     * Runs after setContentView, because findViewById returns null before the layout is set and
     * the !! would then throw.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_left)!!.setOnClickListener {
            context.startActivity(Intent(context, RecordActivity::class.java))
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_right)!!.setOnClickListener {
            this.dismiss()
        }
    }

}
