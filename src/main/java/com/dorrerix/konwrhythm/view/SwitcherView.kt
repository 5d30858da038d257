/*
 * A two-label switch: a thumb image slides sideways between an On and an Off label, and tapping
 * the label of the other state toggles it. Init reads the texts, thumb drawable, starting state
 * and two text appearances from XML, then refreshViews styles both labels and places the thumb;
 * onLayout repeats this once label widths are known. A click starts a short thumb animation. Only
 * when the animation ends does checked flip, the views restyle and the listener hear the new
 * value, and the animating flag blocks further clicks meanwhile.
 */
package com.dorrerix.konwrhythm.view

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.dorrerix.konwrhythm.R

class SwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), Animator.AnimatorListener, View.OnClickListener {

    private var checked = false
    private var offTextSize = 0f
    /**
     * -1 is the color int for opaque white and stays the value when a text appearance gives no
     * color.
     */
    private var offTextColor = -1
    private var onTextSize = 0f
    private var onTextColor = -1
    /**
     * True from animation start to animation end; it ignores clicks and stops onLayout from
     * snapping the thumb back mid-slide.
     */
    private var animating = false
    private var switchListener: OnSwitcherListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_switcher, this)
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitcherView)
            applyAttributes(typedArray)
            // Index 1 names the style for the on appearance and index 2 the style for the off one;
            // each falls back to a built-in style.
            loadTextAppearance(typedArray, 1,
                    R.style.TextAppearance_Switcher_On, true)
            loadTextAppearance(typedArray, 2,
                    R.style.TextAppearance_Switcher_Off, false)
        } finally {
            typedArray?.recycle()
        }

        refreshViews()
        findViewById<TextView>(R.id.switcherOn).setOnClickListener(this)
        findViewById<TextView>(R.id.switcherOff).setOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Label widths are known now, so the resting thumb offset can be applied.
        if (!animating) {
            refreshViews()
        }
    }

    private fun loadTextAppearance(typedArray: TypedArray, attrId: Int,
                                   defValueId: Int, isOn: Boolean) {
        var taOn: TypedArray? = null
        try {
            val id = typedArray.getResourceId(attrId, defValueId)
            taOn = context.obtainStyledAttributes(id, androidx.appcompat.R.styleable.TextAppearance)
            // From the referenced style, index 0 is read as a pixel dimension (0 if absent) and
            // index 3 as a color (-1 if absent).
            val size = taOn.getDimension(0, 0f)
            val color = taOn.getColor(3, -1)
            if (isOn) {
                onTextSize = size
                onTextColor = color
            } else {
                offTextSize = size
                offTextColor = color
            }
        } finally {
            taOn?.recycle()
        }
    }

    private fun applyAttributes(ta: TypedArray) {
        // Index 4 holds the on text and index 3 the off text; a missing string leaves that label
        // empty.
        val onText = ta.getString(4)
        findViewById<TextView>(R.id.switcherOn).text = onText
        val offText = ta.getString(3)
        findViewById<TextView>(R.id.switcherOff).text = offText
        var thumbDrawable = ta.getDrawable(5)
        if (thumbDrawable == null) {
            //默认值
            thumbDrawable = ResourcesCompat.getDrawable(ta.resources, R.drawable.switcher_thumb, null)
        }
        findViewById<ImageView>(R.id.switcherThumbs).setImageDrawable(thumbDrawable)
        // Index 0 gives the starting state, set directly with no animation or listener call.
        checked = ta.getBoolean(0, false)
    }

    private fun refreshViews() {
        // When checked, the On label gets the off appearance and the Off label the on appearance,
        // and unchecked is the reverse. The thumb rests at 0 when checked and one Off-label width
        // to the left when unchecked.
        if (checked) {
            findViewById<TextView>(R.id.switcherOn).setTextSize(TypedValue.COMPLEX_UNIT_PX, offTextSize)
            findViewById<TextView>(R.id.switcherOn).setTextColor(offTextColor)
            findViewById<TextView>(R.id.switcherOff).setTextSize(TypedValue.COMPLEX_UNIT_PX, onTextSize)
            findViewById<TextView>(R.id.switcherOff).setTextColor(onTextColor)

            findViewById<ImageView>(R.id.switcherThumbs).translationX = 0f
        } else {
            findViewById<TextView>(R.id.switcherOff).setTextSize(TypedValue.COMPLEX_UNIT_PX, offTextSize)
            findViewById<TextView>(R.id.switcherOff).setTextColor(offTextColor)
            findViewById<TextView>(R.id.switcherOn).setTextSize(TypedValue.COMPLEX_UNIT_PX, onTextSize)
            findViewById<TextView>(R.id.switcherOn).setTextColor(onTextColor)
            // Before the first layout the width is 0, so the thumb only reaches this offset once
            // onLayout calls back in; for example, an Off width of 120 px gives -120.
            findViewById<ImageView>(R.id.switcherThumbs).translationX = -findViewById<TextView>(R.id.switcherOff).width.toFloat()
        }

        // Exactly one label is selected: On when checked, Off when not.
        findViewById<TextView>(R.id.switcherOn).isSelected = checked
        findViewById<TextView>(R.id.switcherOff).isSelected = !checked
    }

    private fun animateThumb() {
        // Targets the resting position of the state being switched to. From checked (thumb at 0)
        // it moves to minus the Off width, and from unchecked it moves back to 0.
        val animationValue = if (checked) findViewById<TextView>(R.id.switcherOff).width else 0
        val propertyAnimator = findViewById<ImageView>(R.id.switcherThumbs).animate().translationX(-animationValue.toFloat())
        propertyAnimator.setListener(this)
        // A ViewPropertyAnimator starts on its own on a later frame, so this 50 ms duration still
        // applies to this run.
        propertyAnimator.duration = 50
    }

    override fun onAnimationEnd(p0: Animator) {
        // The state flips only here, so checked still describes the old state while the thumb is
        // moving.
        checked = !checked
        animating = false
        refreshViews()
        // The listener gets the new value after the labels are already restyled.
        switchListener?.onSwitched(this, checked)
    }

    override fun onClick(view: View) {
        // Parsed as (view is Off) == checked. Tapping Off while checked or On while unchecked
        // animates, and tapping the label of the current state does nothing.
        if (view == findViewById<TextView>(R.id.switcherOff) == checked && !animating) {
            animateThumb()
        }
    }

    override fun onAnimationStart(p0: Animator) {
        animating = true
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    fun setOnSwitcherListener(l: OnSwitcherListener) {
        // Only one listener is kept; a new one replaces the old.
        switchListener = l
    }

    interface OnSwitcherListener {
        fun onSwitched(switcherView: SwitcherView, checked: Boolean)
    }
}
