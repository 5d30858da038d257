package com.dorrerix.konwrhythm.base.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Activity 视图绑定委托
 *
 * 基于反射的 ViewBinding 封装。
 * onCreate 时自动填充 contentView，
 * 使用方只需像访问普通属性一样调用，无需手动 inflate/set。
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val activity: FragmentActivity
) : DefaultLifecycleObserver {
    /** 内部维护的 ViewBinding 实例 */
    private var binding: T? = null

    /** 注册生命周期监听，自动管理 binding 的创建 */
    init {
        // A newly added observer is still sent the lifecycle events already passed, so onCreate
        // arrives even if the delegate is created late.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 属性委托 getter
     * 惰性获取：若 binding 尚未初始化，则立即 inflate
     */
    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Access before onCreate inflates at once and sets the content view; onCreate then sees a
        // binding and does nothing.
        binding?.let { return it }
        inflateBinding()
        return binding!!
    }

    /**
     * 通过反射调用对应的 `inflate(LayoutInflater)` 静态方法创建 ViewBinding，
     * 并将其根布局设置为 Activity 的 contentView。
     */
    fun inflateBinding() {
        // getMethod finds only public methods, so the binding class must expose a public static
        // inflate(LayoutInflater).
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as T
        // Every inflate also replaces the activity's content view with the new root.
        activity.setContentView(binding!!.root)
    }

    /** 生命周期回调：在 onCreate 时自动初始化 binding */
    override fun onCreate(owner: LifecycleOwner) {
        // The null check keeps the layout from being inflated and set twice; super.onCreate runs
        // only in this branch.
        if (binding == null) {
            inflateBinding()
            super.onCreate(owner)
        }
    }
}
