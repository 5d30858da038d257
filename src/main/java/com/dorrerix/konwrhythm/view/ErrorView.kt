/*
 * Shows either an empty state or an error state in one layout inflated from view_error, reusing
 * the same icon, message and button views for both. The public fields hold the icon, text, colors
 * and button background of each state and are read only when showEmpty or showError runs, so they
 * must be set before those calls.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import com.dorrerix.konwrhythm.R
import com.dorrerix.base.utils.toColor
import kotlinx.android.synthetic.main.view_error.view.*

/**
 * 错误类型的UI
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var retryListener: (() -> Unit)? = null
    private var emptyListener: (() -> Unit)? = null

    var emptyIcon = R.drawable.ic_empty
    var errorIcon = R.drawable.ic_error
    var emptyText = "还没有乐谱哦，快去发布吧～"
    var errorMessage = "网络出了点小问题"

    var emptyTextColor: Int = "#AFB0BC".toColor()
    var errorTextColor: Int = "#ffacadc1".toColor()

    var emptyButtonText = "立即发布"
    var retryButtonText = "点击刷新"

    var emptyButtonColor: Int = "#C79353".toColor()
    var retryButtonColor: Int = "#111324".toColor()

    var emptyButtonBackground: Int = R.drawable.empty_btn_bg
    var retryButtonBackground: Int = R.drawable.error_btn_bg


    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_error, this)
    }

    fun showEmpty(text: String?, showButton: Boolean, emptyListener: () -> Unit) {
        iv_top.load(emptyIcon)
        // A non-null text replaces emptyText for good: after showEmpty("A", …) a later
        // showEmpty(null, …) still shows A.
        emptyText = text ?: emptyText
        errorText.text = emptyText
        errorText.setTextColor(emptyTextColor)
        tv_retry.text = emptyButtonText
        tv_retry.setBackgroundResource(emptyButtonBackground)
        tv_retry.setTextColor(emptyButtonColor)

        // Only the empty state can hide the button; showError always makes it visible.
        tv_retry.isVisible = showButton

        // Both states share tv_retry, so each call replaces whatever click action the other set.
        setEmptyListener(emptyListener)
    }

    fun showError(retryListener: () -> Unit) {
        iv_top.load(errorIcon)
        errorText.text = errorMessage
        errorText.setTextColor(errorTextColor)
        tv_retry.text = retryButtonText
        tv_retry.setBackgroundResource(retryButtonBackground)
        tv_retry.setTextColor(retryButtonColor)
        tv_retry.isVisible = true

        setRetryListener(retryListener)
    }

    private fun setRetryListener(retryListener: () -> Unit) {
        this.retryListener = retryListener
        tv_retry.setOnClickListener { retryListener() }
    }

    private fun setEmptyListener(emptyListener: () -> Unit) {
        this.emptyListener = emptyListener
        tv_retry.setOnClickListener { emptyListener() }
    }
}
