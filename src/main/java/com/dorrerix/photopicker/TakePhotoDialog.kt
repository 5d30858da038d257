/*
 * Centered dialog with take-photo, pick-photo and cancel buttons from dialog_take_photo. onCreate
 * sizes the window; show(takePhoto, pickPhoto) displays it and only then wires the buttons. Every
 * button dismisses the dialog, the first two after running their callback.
 */
package com.dorrerix.photopicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

/**
 * @description 从相册/拍照添加照片
 */
class TakePhotoDialog(context: Context) : Dialog(context, R.style.dialog_diary) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_take_photo)

        // Full width and as tall as the content. The edited attributes are assigned back so the
        // window applies them.
        window!!.setGravity(Gravity.CENTER)
        val attributes = window!!.attributes as WindowManager.LayoutParams
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes

    }

    /**
     * super.show() must come first: it runs onCreate on the first show, which sets the content
     * view, so findViewById before it would not find the buttons. Each call replaces the
     * listeners, so the latest callbacks win.
     */
    fun show(takePhoto: () -> Unit, pickPhoto: () -> Unit) {
        super.show()

        findViewById<TextView>(R.id.takePhotoBtn).setOnClickListener {
            takePhoto.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.pickPhotoBtn).setOnClickListener {
            pickPhoto.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
    }

}
