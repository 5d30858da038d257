/*
 * Shows a centered popup with a transparent background that opens in a "clearing cache" state with
 * a spinner. showResult then swaps in a check icon and a success or failure message, and the popup
 * dismisses itself one second later.
 */
package com.dorrerix.konwrhythm.business.mine.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dorrerix.konwrhythm.R

import razerdp.basepopup.BasePopupWindow

class ClearCacheDialog(act: FragmentActivity) : BasePopupWindow(act) {

    /**
     * Set in onViewCreated. Until then it is null, so showResult changes nothing and schedules no
     * dismiss.
     */
    private var contentView: View? = null

    init {
        setContentView(R.layout.dialog_clear_cache)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideTouchable(true)
    }

    fun showResult(success: Boolean) {
        contentView?.findViewById<ImageView>(R.id.ok)?.visibility = View.VISIBLE
        contentView?.findViewById<ProgressBar>(R.id.progressing)?.visibility = View.INVISIBLE
        if (success){
            contentView?.findViewById<TextView>(R.id.hint)?.text = "缓存已清除"
        }else{
            contentView?.findViewById<TextView>(R.id.hint)?.text = "缓存清除失败"
        }
        // The 1000 ms delay keeps the result message on screen before the popup closes.
        contentView?.postDelayed({
            dismiss()
        }, 1000)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.contentView = contentView
        contentView.findViewById<TextView>(R.id.hint)?.text = "正在清除缓存"
        this.contentView?.findViewById<ImageView>(R.id.ok)?.visibility = View.INVISIBLE
        this.contentView?.findViewById<ProgressBar>(R.id.progressing)?.visibility = View.VISIBLE
    }
}
