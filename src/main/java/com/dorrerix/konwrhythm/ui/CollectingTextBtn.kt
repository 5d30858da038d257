/*
 * Text button that switches between two looks by swapping its background, text, text colour and
 * icon tint: an enabled add state in the accent colour and a disabled collected state in a fixed
 * hex colour. init sets the icon, size and padding once, then calls setCollected(false), so every
 * new button starts in the enabled add state.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R

class CollectingTextBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.library_item_collect_bg)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.library_item_collect_ic, 0, 0, 0)
        compoundDrawablePadding = resources.getDimension(R.dimen.dp4).toInt()
        // The size is passed in pixels because getDimension has already converted the dp resource;
        // the default sp unit would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp13))
        val horizontalPadding = resources.getDimension(R.dimen.dp12).toInt()
        setPadding(
            horizontalPadding,
            0,
            resources.getDimension(R.dimen.dp14).toInt(),
            0
        )
        gravity = Gravity.CENTER
        setCollected(false)
    }

    fun setCollected(collected: Boolean){
        if (collected) {
            // The collected state disables the view so its click listener stops firing; the else
            // branch enables it again, so the state can be reversed.
            isEnabled = false
            setBackgroundResource(R.drawable.library_item_collected_bg)
            setTextColor("#ACADC1".toColor())
            text = "已加入谱夹"
            TextViewCompat.setCompoundDrawableTintList(this,ColorStateList.valueOf("#ACADC1".toColor()))
        }else {
            isEnabled = true
            setBackgroundResource(R.drawable.library_item_collect_bg)
            setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            text = "加入谱夹"
            TextViewCompat.setCompoundDrawableTintList(this,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.colorAccent)))
        }
    }
}
