/*
 * Base activity that tracks soft-keyboard visibility and lets touches hide the keyboard. onCreate
 * subscribes onKeyboardChange, which stores the latest state and passes it to every registered
 * observer. dispatchTouchEvent hands the focused view, the event, that visibility and two
 * overridable hooks to the TouchDispatcher, then continues normal dispatch. Subclasses override
 * the hooks to keep the keyboard open while dragging or on a touch-up.
 */
package com.dorrerix.konwrhythm.base

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.dorrerix.konwrhythm.utils.ext.ActivityExt

import ui.KeyboardWatcher
import touch.TouchDispatcher

open class KeyboardActivity @JvmOverloads constructor(
    contentLayoutId: Int = 0
) : BaseActivity(contentLayoutId), KeyboardWatcher.OnKeyboardChangeListener {

    protected val touchDispatcher = TouchDispatcher()

    private var keyboardRect: Rect? = null

    private var keyboardVisible = false

    /**
     * Being a set, an observer added twice is notified once; onDestroy clears every registration.
     */
    private val keyboardObservers = HashSet<KeyboardWatcher.OnKeyboardChangeListener>()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event skips the dispatcher and goes straight to super.
        ev ?: return super.dispatchTouchEvent(ev)
        touchDispatcher.dispatch(
            currentFocus,
            ev,
            keyboardVisible,
            this::hideKeyboardOnDragging,
            this::enableAutoHideKeyboard,
        )
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { observeKeyboard(this@KeyboardActivity::onKeyboardChange) }
    }

    override fun onKeyboardChange(rect: Rect?, keyboardVisible: Boolean) {
        this.keyboardVisible = keyboardVisible
        keyboardObservers.forEach {
            it.onKeyboardChange(rect, keyboardVisible)
        }
        this.keyboardRect = rect
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardObservers.clear()
    }

    /**
     * Return false to keep the keyboard open while a list is dragged.
     */
    protected open fun hideKeyboardOnDragging(): Boolean {
        // 默认拖拽列表时自动隐藏键盘
        return true
    }

    /**
     * Receives the focused view and the up event; return false to keep the keyboard open for that
     * touch.
     */
    protected open fun enableAutoHideKeyboard(focusedView: View, upEvent: MotionEvent): Boolean {
        // 默认启用自动隐藏键盘
        return true
    }

    fun addKeyboardObserver(observer: KeyboardWatcher.OnKeyboardChangeListener) {
        keyboardObservers.add(observer)
    }

    fun removeKeyboardObserver(observer: KeyboardWatcher.OnKeyboardChangeListener) {
        keyboardObservers.remove(observer)
    }
}
