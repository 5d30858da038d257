/*
 * Keeps per-key lists of weakly held image views and shows or hides them from a visibility flag
 * saved in BaseValue, reapplying the saved flag to every live view under a key.
 */
package com.dorrerix.konwrhythm.manager

import android.widget.ImageView
import com.dorrerix.base.BaseValue
import app.util.setVisible as setViewVisible
import com.dorrerix.konwrhythm.base.UserUtil
import java.lang.ref.WeakReference

/**
 * 红点管理工具
 *
 * 判断是否显示已读状态下的红点请调用[setVisible]方法修改BaseValue保存状态
 *
 * 每次调用[setVisible]方法都会触发该key下所有[addRedDotView]方法添加的View的状态修改
 */
object RedDotManager {

    //key用
    const val PRACTICE = "practice"

    /**
     * Views are held weakly; entries whose view has been collected are dropped when a view is added.
     */
    private val redDotListenerMap = hashMapOf<String, MutableList<WeakReference<ImageView>>>()

    /**
     * key是红点标记
     */
    fun addRedDotView(key: String, imageView: ImageView) {
        val list = redDotListenerMap[key] ?: mutableListOf()
        list.removeAll { it.get() == null }
        list.add(WeakReference(imageView))
        redDotListenerMap[key] = list
        // Applies the saved flag at once, so a newly added view matches without waiting for
        // setVisible.
        update(key)
    }

    fun setVisible(key: String, visible: Boolean) {
        BaseValue.save(toBaseValueKey(key), visible)
        update(key)
    }

    /**
     * The user id prefix keeps flags per user; with no user the template inserts the text null.
     */
    private fun toBaseValueKey(key: String) = "${UserUtil.getUser()?.userId}_RedDot_$key"

    private fun update(key: String) {
        // Unsaved keys default to hidden.
        val visible = BaseValue.get(toBaseValueKey(key), false)
        redDotListenerMap[key]?.forEach {
            it.get()?.setViewVisible(visible)
        }
    }
}
