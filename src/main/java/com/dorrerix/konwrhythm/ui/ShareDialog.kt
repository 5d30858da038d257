/*
 * Bottom share sheet with four targets that routes each tap to one of two caller callbacks with a
 * Boolean flag, then closes itself.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.dorrerix.konwrhythm.R

class ShareDialog(
    context: Context,
    private val weixin: (Boolean) -> Unit = {},
    private val qq: (Boolean) -> Unit = {}
) : AppCompatDialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_dialog)
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Reassigning the attributes makes the window apply the bottom, full-width layout.
        window!!.attributes = lp
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_weixin)!!.setOnClickListener {
            // ll_weixin and ll_circle share the weixin callback and are told apart by false and
            // true; ll_qq and ll_qzone do the same with qq.
            weixin.invoke(false)
            this.dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_circle)!!.setOnClickListener {
            weixin.invoke(true)
            this.dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_qq)!!.setOnClickListener {
            qq.invoke(false)
            this.dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_qzone)!!.setOnClickListener {
            qq.invoke(true)
            this.dismiss()
        }
    }

}
