/*
 * Centred confirmation popup: showConfirm attaches click handlers to the confirm and dismiss views
 * of the inflated layout, then shows the popup. The views are found through contentView, which
 * onViewCreated stores; while it is still null, no handler is attached.
 */
package com.dorrerix.konwrhythm.view.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrerix.konwrhythm.R

import razerdp.basepopup.BasePopupWindow

class WarningDialog constructor(fragment: Fragment) : BasePopupWindow(fragment) {

    // Plain field, so it does not clash with the popup's own content view accessors.
    @JvmField
    var contentView: View? = null

    init {
        setContentView(R.layout.dialog_warning)
        setPopupGravity(Gravity.CENTER)
    }

    fun showConfirm(delete: () -> Unit) {
        contentView?.apply {
            findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                // The caller's action runs first, and then the popup closes; either button closes
                // it.
                delete.invoke()
                dismiss()
            }
        }

        contentView?.apply {
            findViewById<TextView>(R.id.tv_dismiss)?.setOnClickListener {
                dismiss()
            }
        }

        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.contentView = contentView
    }

}
