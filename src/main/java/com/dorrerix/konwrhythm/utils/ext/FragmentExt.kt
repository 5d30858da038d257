/*
 * Helpers that attach lifecycle observers from a fragment: one puts an
 * ActivityExt.KeyboardObserver on the host activity to report keyboard changes, the other runs a
 * callback when a ComponentActivity context reaches onCreate.
 */
package com.dorrerix.konwrhythm.utils.ext

import android.content.Context
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/**
 * Fragment扩展对象
 */
object FragmentExt {
    /**
     * Returns without registering when the fragment has no view, so call it only after the view
     * exists.
     */
    fun Fragment.observeKeyboard(
        block: (keyboardRect: Rect?, isKeyboardVisible: Boolean) -> Unit
    ) {
        // 如果片段视图为空，直接返回
        if (view == null) return
        // A null activity skips registration silently, and any exception while adding the observer
        // is logged instead of thrown.
        runCatching {
            // 为片段所附加的Activity添加键盘观察者
            activity?.lifecycle?.addObserver(
                // 创建键盘观察者实例并传入回调函数
                ActivityExt.KeyboardObserver(block)
            )
        // 捕获任何异常并记录错误日志
        }.exceptionOrNull()?.let {
            Logger.e(it, "can't add keyboard observer on this fragment")
        }
    }
        /**
         * The observer removes itself on its first onCreate, so the block runs at most once, only
         * for a FragmentActivity owner; other contexts are ignored.
         */
        fun Fragment.observeActivityCreated(
            context: Context,
            block: (activity: FragmentActivity) -> Unit
        ) {
            // 为Activity添加生命周期观察者
            ((context as? ComponentActivity)?.lifecycle?.addObserver(object :
                // 实现DefaultLifecycleObserver接口
                DefaultLifecycleObserver {
                /**
                 * 在生命周期所有者创建时调用
                 */
                override fun onCreate(owner: LifecycleOwner) {
                    // 移除自身观察者
                    owner.lifecycle.removeObserver(this)
                    // 检查是否为FragmentActivity
                    (owner as? FragmentActivity)?.let { activity ->
                        // 执行回调函数
                        block(activity)
                    }
                }
            }))
        }
    }
