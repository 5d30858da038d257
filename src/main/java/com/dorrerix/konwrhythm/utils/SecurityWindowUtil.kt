package com.dorrerix.konwrhythm.utils

import android.content.Context
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Contexts that are not a ComponentActivity are silently ignored. The observer removes itself
 * after its first onCreate, so FLAG_SECURE is set once per registration. Adding it to an already
 * created activity still applies the flag, because onCreate is replayed on registration. Nothing
 * clears the flag later.
 */
object SecurityWindowUtil {
    /**
     * 将禁止屏幕截屏的安全配置应用于指定上下文。
     * 此方法会检查上下文是否为 ComponentActivity，并注册相应的生命周期观察者。
     *
     * Apply the secure configuration for preventing screen capture to the given context.
     * This method checks if the context is a ComponentActivity and registers the
     * corresponding lifecycle observer.
     *
     * @param context 需要应用安全配置的上下文。This is the context to which the security configuration will be applied.
     */
    fun applySecureFlag(context: Context) {
        // 尝试将上下文转换为 ComponentActivity
        (context as? ComponentActivity)?.lifecycle?.addObserver(createSecurityObserver()) }

    /**
     * 创建一个 LifecycleObserver 实例，用于处理安全窗口配置。
     *
     * Create an instance of LifecycleObserver for handling secure window configuration.
     *
     * @return 返回一个 LifecycleObserver 实例。This method returns an instance of LifecycleObserver.
     */
    fun createSecurityObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        /**
         * 在 ComponentActivity 创建时回调此方法，用于设置安全窗口标志以防止截屏。
         *
         * Callback method when ComponentActivity is created, used to set security window flags
         * to prevent screen capture.
         *
         * @param owner 生命周期拥有者，即 ComponentActivity。This is the lifecycle owner, i.e., ComponentActivity.
         */
        override fun onCreate(owner: LifecycleOwner) {
            // 尝试将 owner 转换为 ComponentActivity
            (owner as? ComponentActivity)?.window?.setFlags(
                // 设置防止截屏的标志
                WindowManager.LayoutParams.FLAG_SECURE,
                // 设置防止截屏的掩码
                WindowManager.LayoutParams.FLAG_SECURE
            )
            // 移除观察者
            owner.lifecycle.removeObserver(this)
        }
    }
}
