/*
 * Shows an error state inside a vertical LinearLayout and sends the button click to a caller's
 * callback. The layout from ErrorLayoutBinding is inflated straight into this view. showError
 * styles the icon, the message and the button. It then passes the callback through
 * setRetryListener, whose click handler calls the companion's onRetryClick, which runs it. Both
 * listener setters replace the click listener on the same tvRetry button, so whichever runs last
 * owns the click.
 */
package com.dorrerix.konwrhythm.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import coil.load
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.databinding.ErrorLayoutBinding
import android.graphics.Color.parseColor

class ErrorView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var retryListener:(() -> Unit)? = null
    private var emptyListener: (() -> Unit)? = null

    private var emptyIconRes: Int = R.drawable.ic_empty
    private var errorIconRes: Int = R.drawable.error_ic
    private var emptyText = "还没有乐谱哦，快去发布吧～"
    private var errorText = "网络出了点小问题"
    private var emptyTextColor: Int = parseColor("#AFB0BC")
    private var errorTextColor: Int = parseColor("#ffacadc1")
    private var emptyButtonText = "立即发布"
    private var retryButtonText = "点击刷新"
    private var accentTextColor: Int = parseColor("#C79353")
    private var buttonTextColor: Int = parseColor("#111324")
    private var goldButtonBackground: Int = R.drawable.btn_c20_gold
    private var grayButtonBackground: Int = R.drawable.btn_c20_gray

    /**
     * Passing this as the parent attaches the layout's children to this view; this initializer
     * runs before the init block below.
     */
    private val binding = ErrorLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    private fun setEmptyListener(empty: () -> Unit) {
        this.emptyListener = empty
        // Replaces any listener that setRetryListener put on tvRetry, because both use the same
        // button.
        binding.tvRetry.setOnClickListener { onEmptyClick(empty, it) }
    }

    private fun setRetryListener(retry: () -> Unit) {
        this.retryListener = retry
        binding.tvRetry.setOnClickListener { onRetryClick(retry, it) }
    }

    /**
     * Loads the icon with coil and restyles the text and button on every call, so each call
     * replaces the previous retry callback.
     */
    fun showError(retryListener: () -> Unit) {
        binding.ivTop.load(errorIconRes)
        binding.errorText.text = errorText
        binding.errorText.setTextColor(errorTextColor)
        binding.tvRetry.text = retryButtonText
        binding.tvRetry.setBackgroundResource(grayButtonBackground)
        binding.tvRetry.setTextColor(buttonTextColor)
        setRetryListener(retryListener)
    }

    companion object {

        private fun onEmptyClick(empty: () -> Unit, view: View) {
            empty()
        }

        /**
         * The clicked view is not used; only the callback runs.
         */
        private fun onRetryClick(retry: () -> Unit, view: View) {
            retry()
        }

    }

}
