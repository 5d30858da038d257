package com.dorrerix.konwrhythm.utils.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.Surface
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.isTablet
import logging.Logger
import ui.KeyboardWatcher
import ui.ViewHelper

/**
 * Activity扩展对象，提供各种Activity相关操作的扩展方法
 */
object ActivityExt {

    /**
     * 不是平板时设置竖屏。
     * Set portrait orientation unless the device is a tablet.
     */
    @SuppressLint("SourceLockedOrientationActivity")  // 忽略锁定屏幕方向警告
    fun Activity.setPortraitOrientation() {
        // Any exception from isTablet or the orientation request is logged, and the current
        // orientation is left unchanged.
        try {
            // 检查是否为平板，如果不是
            if (!isTablet()) {
                // 强制竖屏
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            // Logged at debug level only, so a failure here is silent in normal logs.
            Logger.d(e)  // 记录异常日志
        }
    }

    /**
     * 按当前屏幕旋转方向锁定屏幕方向
     * Lock the activity orientation to the current screen rotation.
     * @receiver 目标Activity  // The target Activity
     */
    fun ComponentActivity.setSensorOrientation() {
        // 获取窗口管理器
        val manager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // 获取当前屏幕旋转方向
        val rotation = manager?.defaultDisplay?.rotation
        // 设置与当前旋转方向对应的屏幕方向
        requestedOrientation = when (rotation) {
            // A missing WindowManager or display gives a null rotation, which falls through to
            // plain portrait like ROTATION_0.
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // At 180 degrees the device is upside down, so locking to normal portrait would flip
            // the content. This value keeps it as shown.
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 取消方向限制
     * Unlock the screen orientation.
     * @receiver 目标Activity  // The target Activity
     */
    fun ComponentActivity.unlockOrientation() {
        // Hands orientation back to the system. This undoes both setPortraitOrientation and
        // setSensorOrientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * 键盘可见性监听
     * Observe keyboard visibility changes.
     * @receiver FragmentActivity实例  // Instance of FragmentActivity
     * @param block 键盘状态回调函数  // Callback function for keyboard state changes
     */
    fun FragmentActivity.observeKeyboard(
        block: (keyboardRect: Rect?, isKeyboardVisible: Boolean) -> Unit
    ) {
        // 注册键盘观察者
        lifecycle.addObserver(
            KeyboardObserver(block)
        )
    }

    /**
     * 键盘观察者类，实现KeyboardWatcher.OnKeyboardChangeListener和DefaultLifecycleObserver接口
     * Keyboard observer class, implements KeyboardWatcher.OnKeyboardChangeListener and DefaultLifecycleObserver.
     */
    class KeyboardObserver(
        @JvmField val block: (keyboardRect: Rect?, isKeyboardVisible: Boolean) -> Unit
    )
        : KeyboardWatcher.OnKeyboardChangeListener, DefaultLifecycleObserver {
        /**
         * Holds the last value passed to block, with the rect-based result taking priority.
         */
        @JvmField
        var keyboardVisible = false
        /**
         * Set only in onCreate and never reset to null, so it stays non-null after onDestroy.
         */
        @JvmField
        var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        /**
         * A non-null rect decides visibility on its own and ignores the flag. For example, top
         * 1200 and bottom 1800 means visible. A zero-height rect means hidden even if the flag is
         * true.
         */
        override fun onKeyboardChange(activityOrRootViewVisibleRect: Rect?, keyboardVisible: Boolean) {
            // 有可见区域时以其高度判断键盘是否显示
            val visible = activityOrRootViewVisibleRect?.let {
                it.bottom > it.top
            } ?: keyboardVisible
            this.keyboardVisible = visible
            block(activityOrRootViewVisibleRect, visible)
        }

        /**
         * 在activity创建时注册监听器
         * Register listener when activity is created.
         */
        override fun onCreate(owner: LifecycleOwner) {
            // Registration needs a ComponentActivity owner. Any other owner never gets a layout
            // listener, so block is never called.
            super.onCreate(owner)
            // 转换为ComponentActivity
            (owner as? ComponentActivity)?.let {
                // 注册键盘变化监听器
                layoutListener = KeyboardWatcher.register(it, this)
            }
        }

        /**
         * 在activity销毁时移除监听器
         * Remove listener when activity is destroyed.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            // The listener is removed only if the decor view's ViewTreeObserver is still alive. A
            // dead tree is skipped, because removing from it would throw.
            super.onDestroy(owner)
            // 转换为ComponentActivity
            (owner as? ComponentActivity)?.let {
                // 获取布局监听器
                layoutListener?.also { listener ->
                    // 获取窗口装饰视图的 ViewTreeObserver
                    val tree = it.window?.decorView?.viewTreeObserver
                    // 确保 ViewTreeObserver 仍然有效
                    if (tree?.isAlive == true)
                        // 移除监听器
                        ViewHelper.removeOnGlobalLayoutListener(it.window.decorView, listener)
                }
            }
        }
    }
}
