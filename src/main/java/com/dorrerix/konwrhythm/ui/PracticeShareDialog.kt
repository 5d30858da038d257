/*
 * A full-screen dialog that shows the image at path and shares it through WXShare or QQShare.
 * onCreate sets the content and stretches the window, then initView wires the back button and
 * decodes the image. Each of the four share buttons passes the same bitmap with a false or true
 * flag, logs its way tag through umengEvent and then closes the dialog.
 */
package com.dorrerix.konwrhythm.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.qq.QQShare
import com.dorrerix.wechat.WXShare

class PracticeShareDialog(private val activity: Activity, private val path:String) : AppCompatDialog(activity, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_practice_share)
        val window = window
        // Setting MATCH_PARENT on both axes only takes effect once the attributes are written back
        // to the window.
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度填充
        lp.height = WindowManager.LayoutParams.MATCH_PARENT //高度填充
        window.attributes = lp
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { dismiss() }
        // Decoded once and reused by every share button; an unreadable path leaves the share
        // buttons without a listener, so only back works.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        findViewById<ImageView>(R.id.iv_screenshot)!!.setImageBitmap(bitmap)
        findViewById<ImageView>(R.id.iv_wx)!!.setOnClickListener {
            // The boolean chooses between the two WXShare calls, and the tag lets analytics tell
            // the buttons apart.
            WXShare.shareBitmap(bitmap, false)
            umengEvent("wechat")
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_dot)!!.setOnClickListener {
            WXShare.shareBitmap(bitmap, true)
            umengEvent("pyq")
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_qq)!!.setOnClickListener {
            QQShare.shareBitmap(activity, bitmap, false)
            umengEvent("qq")
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_qzone)!!.setOnClickListener {
            QQShare.shareBitmap(activity, bitmap, true)
            umengEvent("qzone")
            dismiss()
        }
    }

    private fun umengEvent(value: String) {
        // Every share is logged under one event id, with the chosen way stored under the Way key.
        UMengEvent(context, "my-practice-share", mapOf("Way" to value))
    }

}
