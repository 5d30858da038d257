/*
 * Builds a popup menu for a community post whose visible entries depend on whether the viewer owns
 * it. The constructor reveals either the error and report entries or the delete and permission
 * entries. setActions wires each entry to a callback that runs before the popup closes. showFor
 * sets the permission label from the entity and then anchors the popup, and entries have no click
 * listener until setActions has been called.
 */
package com.dorrerix.konwrhythm.business.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.view.children
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.CommunityDetailEntity
import app.util.show
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.basepopup.BasePopupWindow

class CommunityPop(ctx: Context, private val isOwner: Boolean) : BasePopupWindow(ctx) {

    init {
        setContentView(R.layout.pop_community_menu)
        val parent = findViewById<ViewGroup>(R.id.popupContent)
        val children = parent.children
        // Reveal only the menu entries that apply to the owner or to other users
        for (childView in children) {
            if (!isOwner) {
                if (childView.id == R.id.pop_community_menu_error || childView.id == R.id.pop_community_menu_guest_divider || childView.id == R.id.pop_community_menu_report) {
                    childView.visibility = View.VISIBLE
                }
            } else {
                if (childView.id == R.id.pop_community_menu_delete || childView.id == R.id.pop_community_menu_owner_divider || childView.id == R.id.pop_community_menu_permission) {
                    childView.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setActions(
        share: () -> Unit,
        error: () -> Unit,
        report: () -> Unit,
        delete: () -> Unit,
        changePermission: () -> Unit,
    ) {
        // Each listener runs its callback first and then dismisses, so the callback runs while the
        // popup is still showing.
        findViewById<TextView>(R.id.pop_community_menu_share).setOnClickListener {
            share()
            dismiss()
        }
        findViewById<TextView>(R.id.pop_community_menu_error).setOnClickListener {
            error()
            dismiss()
        }
        findViewById<TextView>(R.id.pop_community_menu_report).setOnClickListener {
            report()
            dismiss()
        }
        findViewById<TextView>(R.id.pop_community_menu_delete).setOnClickListener {
            delete()
            dismiss()
        }
        findViewById<TextView>(R.id.pop_community_menu_permission).setOnClickListener {
            changePermission()
            dismiss()
        }
    }

    fun showFor(entity: CommunityDetailEntity, anchor: View) {
        val permissionTitle = findViewById<TextView>(R.id.pop_community_menu_permission)
        // The entry is forced visible only when the audit did not pass; otherwise its visibility
        // stays as init left it. The label offers the opposite of the current state, with one text
        // for private posts and the other for shared ones.
        if (entity.auditNoPass) permissionTitle.show()
        permissionTitle.text = if (entity.isPrivate()) "转为共享" else "转为私有"
        showPopupWindow(anchor)
    }

    override fun onCreateShowAnimation(): Animation {
        // Fades the popup in over 200 ms each time it is shown.
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN)
            .toShow()
            .apply {
                duration = 200
            }
    }

}
