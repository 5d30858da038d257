/*
 * Shows the upload floating view as an overlay window at the right edge, vertically centred, and
 * removes it either at once or after a delay. floatingView is non-null only while that window is
 * added.
 */
package com.dorrerix.konwrhythm.business.upload

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.dorrerix.konwrhythm.upload.view.UploadFloatingView

/**
 * 上传进度悬浮窗：有悬浮窗权限时把 [floatingView] 放到屏幕右侧，上传结束后延时收起
 */
class FloatViewController(private val context: Context) {
    var floatingView: UploadFloatingView? = null
        private set
    private val windowManager = context.getSystemService(WindowManager::class.java)
    private val handler = Handler(Looper.getMainLooper())

    /** Without the overlay permission no window is added and [floatingView] stays null. */
    fun show() {
        // A second show keeps the existing window instead of adding another.
        if (floatingView != null || !Settings.canDrawOverlays(context)) return
        val view = UploadFloatingView(context)
        // Not focusable, so keys and input focus stay with the app beneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        windowManager.addView(view, params)
        floatingView = view
    }

    fun dismiss() {
        floatingView?.let { windowManager.removeView(it) }
        floatingView = null
    }

    fun dismissDelay(delayMs: Long = 3000) {
        // The posted dismiss removes whatever view is showing when the delay ends, even one shown
        // after this call.
        handler.postDelayed({ dismiss() }, delayMs)
    }
}
