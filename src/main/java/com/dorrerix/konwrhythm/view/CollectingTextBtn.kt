/*
 * A button with two looks switched by setCollected: enabled with the collecting icon, background
 * and primary_text color saying 加入谱夹, or disabled in grey #ACADC1 with the collected icon and
 * background saying 已加入谱夹. The init block sets fixed padding, icon spacing and text size, then
 * starts in the uncollected state.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dorrerix.konwrhythm.R
import com.dorrerix.base.utils.toColor

/**
 * 加入谱夹的按钮
 */
class CollectingTextBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.collecting_text_bg)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collecting_src, 0, 0, 0)
        compoundDrawablePadding = resources.getDimension(R.dimen.coll_text_btn_padding_drawable).toInt()
        // getDimension already returns pixels, so the unit is PX to avoid scaling the value a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.coll_text_btn_padding_text))
        setPadding(
            resources.getDimension(R.dimen.coll_text_btn_padding_start).toInt(),
            0,
            resources.getDimension(R.dimen.coll_text_btn_padding_end).toInt(),
            0
        )
        gravity = Gravity.CENTER
        setCollected(false)
    }

    fun setCollected(isCollected: Boolean) {
        if (isCollected) {
            // A disabled view doesn't handle clicks, so only a later setCollected(false) call
            // makes it clickable again.
            isEnabled = false
            setBackgroundResource(R.drawable.collected_text_bg)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collected_src, 0, 0, 0)
            setTextColor("#ACADC1".toColor())
            text = "已加入谱夹"
            // The icon is tinted with the same grey as the text so both match.
            TextViewCompat.setCompoundDrawableTintList(
                this, ColorStateList.valueOf(
                    "#ACADC1".toColor()
                )
            )
        } else {
            isEnabled = true
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collecting_src, 0, 0, 0)
            setBackgroundResource(R.drawable.collecting_text_bg)
            setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            text = "加入谱夹"
            // Resets the tint too; otherwise the grey set for the collected state would carry over
            // to the new icon.
            TextViewCompat.setCompoundDrawableTintList(
                this, ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.primary_text)
                )
            )
        }
    }

}
