/*
 * Inflates a menu row with an icon, a title, an optional subtitle and a red-dot image, and
 * attaches a click action to its background view. bind fills the whole row at once, while
 * setSubtitle and redDotView let callers update parts of it later without binding again.
 */
package com.dorrerix.konwrhythm.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R
import app.util.click

class MineMenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_mine_menu_item, this);
    }

    fun bind(title: String, icon: Int, subtitle: String = "", action: () -> Unit) {
        findViewById<TextView>(R.id.tvTitle).text = title
        // The icon is set as the background, so it stretches to the ImageView's bounds instead of
        // being drawn as its image content.
        findViewById<ImageView>(R.id.ivIc).setBackgroundResource(icon)
        setSubtitle(subtitle)
        // The click target is bgView, not the row itself.
        findViewById<View>(R.id.bgView).click { action() }
    }

    fun bindWithSubtitle(title: String, icon: Int, subtitle: String, action: () -> Unit) = bind(title, icon, subtitle, action)

    /**
     * Looked up on every access rather than cached.
     */
    val redDotView: ImageView get() = findViewById(R.id.ivRedDot)

    fun setSubtitle(subtitle: String) {
        findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }
}
