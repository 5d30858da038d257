/*
 * A compound toggle view that inflates an icon and a label and swaps the label between two texts
 * as its selected state changes. The constructor reads optional XML attributes into the four
 * public fields, applies the icon and text color once, then syncs the children with the current
 * selected state. Every later setSelected call re-runs that sync.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrerix.konwrhythm.R

class SelectableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are the default labels, used when the XML gives none; changing either after
     * construction only shows on the next setSelected call.
     */
    var selectedText = "已收藏"
    var unselectedText = "收藏"
    /**
     * Icon and color are applied only once in init, so assigning these fields later has no visible
     * effect.
     */
    var iconResId = R.drawable.selector_collect_ic
    var textColorResId = R.color.selectable_text_color

    init {
        LayoutInflater.from(context).inflate(R.layout.view_selector, this)

        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SelectableView)
            // Attribute indices: 0 icon, 1 text color, 2 unselected text, 3 selected text
            if (typedArray.hasValue(3)) {
                typedArray.getString(3)?.let { selectedText = it }
            }
            if (typedArray.hasValue(2)) {
                typedArray.getString(2)?.let { unselectedText = it }
            }
            if (typedArray.hasValue(0)) {
                iconResId = typedArray.getResourceId(
                    0,
                    iconResId
                )
            }
            if (typedArray.hasValue(1)) {
                textColorResId = typedArray.getResourceId(
                    1,
                    textColorResId
                )
            }
        } finally {
            typedArray?.recycle()
        }

        findViewById<ImageView>(R.id.icSelector).setImageResource(iconResId)
        findViewById<TextView>(R.id.tvSelector).setTextColor(ContextCompat.getColor(context, textColorResId))

        // Passes the inherited selected flag so the children match it from the start; with it
        // false, the unselected text shows and the icon is visible.
        updateSelectedState(isSelected)
    }

    /**
     * Both children get the flag so any state-dependent drawable or color on them follows it.
     * Selected hides the icon as GONE, so it also gives up its layout space.
     */
    private fun updateSelectedState(selected: Boolean) {
        findViewById<ImageView>(R.id.icSelector).isSelected = selected
        findViewById<TextView>(R.id.tvSelector).isSelected = selected
        if (selected) {
            findViewById<TextView>(R.id.tvSelector).text = selectedText
            findViewById<ImageView>(R.id.icSelector).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tvSelector).text = unselectedText
            findViewById<ImageView>(R.id.icSelector).visibility = VISIBLE
        }
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so isSelected already holds the new value when the children are
        // re-synced.
        super.setSelected(selected)
        updateSelectedState(selected)
    }
}
