package com.dorrerix.konwrhythm.pigeonsimpl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听器列表的基础实现 | Base implementation holding a list of listeners
 *
 * @param L 监听器类型 | Type of the listener
 */
open class BasePigeonsImpl<L : Any> {
    /**
     * Public and mutable, with no duplicate check, so one listener added twice sits here twice and
     * is called twice.
     */
    @JvmField
    val listeners = mutableListOf<L>()

    /**
     * 绑定生命周期 | Bind to lifecycle
     *
     * 以 [owner] 自身作为监听器, 在其 onCreate 时添加, 在 onDestroy 时移除.
     * Uses [owner] itself as the listener: added on onCreate, removed on onDestroy.
     *
     * @param owner 生命周期持有者 | Lifecycle owner
     */
    @Suppress("UNCHECKED_CAST")
    fun bindLifecycle(owner: LifecycleOwner) = bindLifecycleListener(
        owner = owner,
        p = owner as L,
    )

    /**
     * 与 [bindLifecycle] 相同, 但监听器由参数 [p] 指定 | Same as [bindLifecycle], with the listener given as [p]
     *
     * @param owner 生命周期持有者 | Lifecycle owner
     * @param p 要绑定的监听器 | Listener to bind
     */
    fun bindLifecycleListener(owner: LifecycleOwner, p: L) = owner
        .lifecycle
        .addObserver(object : DefaultLifecycleObserver {
            // If the owner is already past CREATED, the lifecycle replays onCreate on
            // registration, so the listener is still added.
            override fun onCreate(owner: LifecycleOwner) = add(p)
            // Removes only one occurrence, so a copy added separately through add stays.
            override fun onDestroy(owner: LifecycleOwner) = remove(p)
        })

    /**
     * 添加监听器 | Add a listener
     */
    open fun add(l: L) {
        listeners.add(l)
    }

    /**
     * 移除监听器 | Remove a listener
     */
    fun remove(l: L) {
        listeners.remove(l)
    }

    /**
     * 调用第一个监听器 | Invoke the first listener, if any
     */
    inline fun withFirst(
        block: L.() -> Unit
    ) {
        // Does nothing on an empty list. Only the earliest added listener runs, never the rest.
        listeners.firstOrNull()?.apply(block)
    }
}
