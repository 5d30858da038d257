/*
 * Implements a top bar as a ConstraintLayout that inflates its layout into itself. At construction
 * it reads the TopBar styled attributes once to set the background, arrow tint, the left, middle
 * and right texts, and their colors. Each attribute overrides the built-in default only when
 * hasValue reports it present. Text attributes are trimmed, and a blank value hides its TextView.
 * After construction, the setLeft, setRight and setTitle methods change content, visibility and
 * click handling. getBackColor reads the effective color back, checking the bar's own background
 * before the inner topView.
 */
package com.dorrerix.konwrhythm.record.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.databinding.ViewTopbarBinding
import app.util.hide
import app.util.show

class TopBar @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
    , defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewTopbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These values stay in force when the attributes are absent. The second arguments to
        // getColor below are separate fallbacks that apply only inside the hasValue branches.
        var backgroundColor = context.resources.getColor(R.color.white)
        var arrowTint = context.resources.getColor(R.color.dark_back)
        var typedArray: TypedArray? = null
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar)
            typedArray.apply {
                if (hasValue(R.styleable.TopBar_toolbarBg)) {
                    backgroundColor =
                        getColor(
                            R.styleable.TopBar_toolbarBg,
                            context.resources.getColor(R.color.dark_back)
                        )
                }
                if (hasValue(R.styleable.TopBar_arrowTint)) {
                    arrowTint = getColor(R.styleable.TopBar_arrowTint, context.resources.getColor(
                        R.color.gold))
                }
                // The flag decides visibility in both directions: true sets imgLeft to GONE and
                // false sets it to VISIBLE.
                if (hasValue(R.styleable.TopBar_disableLeftDrawable)) {
                    val disableDrawableLeft =
                        getBoolean(R.styleable.TopBar_disableLeftDrawable, false)
                    binding.imgLeft.visibility = if (disableDrawableLeft) View.GONE else View.VISIBLE
                }
                if (hasValue(R.styleable.TopBar_leftText)) {
                    // A missing string becomes empty. For example, "  Back " is shown as "Back",
                    // and a value made only of spaces hides tvLeft.
                    val leftText = (getString(R.styleable.TopBar_leftText)?: "").trim()
                    binding.tvLeft.text = leftText
                    binding.tvLeft.visibility = if (leftText.isNotEmpty()) View.VISIBLE else View.GONE
                }
                if(hasValue(R.styleable.TopBar_leftTextColor)){
                    val tvLeftColor = getColor(R.styleable.TopBar_leftTextColor, context.resources.getColor(R.color.gallery_text))
                    binding.tvLeft.setTextColor(tvLeftColor)
                }
                if (hasValue(R.styleable.TopBar_rightText)) {
                    val rightText =( getString(R.styleable.TopBar_rightText)?: "").trim()
                    binding.tvRight.text = rightText
                    binding.tvRight.visibility = if (rightText.isNotEmpty()) View.VISIBLE else View.GONE
                }
                if (hasValue(R.styleable.TopBar_middleText)) {
                    val middleText = (getString(R.styleable.TopBar_middleText)?: "").trim()
                    binding.tvTitle.text = middleText
                    binding.tvTitle.visibility = if (middleText.isNotEmpty()) View.VISIBLE else View.GONE
                }
                if(hasValue(R.styleable.TopBar_titleTextColor)){
                    val titleColor = getColor(
                        R.styleable.TopBar_titleTextColor,
                        this@TopBar.resources.getColor(R.color.common_text_color)
                    )
                    binding.tvTitle.setTextColor(titleColor)
                }

                if(hasValue(R.styleable.TopBar_rightTextColor)){
                    val titleColor = getColor(
                        R.styleable.TopBar_rightTextColor,
                        this@TopBar.resources.getColor(R.color.common_text_color)
                    )
                    binding.tvRight.setTextColor(titleColor)
                }
            }
        } finally {
            typedArray?.recycle()
        }
        // background is the bar's own background, which an XML android:background sets in the
        // superclass constructor. The topView color is applied only when there is none, so an
        // explicit background wins.
        if (background == null) {
            binding.topView.setBackgroundColor(backgroundColor)
        }
        // The tint list stays on imgLeft, so a drawable set later through setLeft is also drawn
        // with arrowTint.
        ImageViewCompat.setImageTintList(binding.imgLeft, ColorStateList.valueOf(arrowTint))
    }

    /**
     * Resolves the color in three steps: the bar's own ColorDrawable, then topView's
     * ColorDrawable, then dark_back. For example, with no XML background and no toolbarBg, topView
     * holds white, so white is returned.
     */
    fun getBackColor() = when {
        background is ColorDrawable -> {
            (background as ColorDrawable).color
        }
        binding.topView.background is ColorDrawable -> {
            (binding.topView.background as ColorDrawable).color
        }
        else -> ContextCompat.getColor(context, R.color.dark_back)
    }

    /**
     * These accessors hand out the inner views so callers can change what the setters do not
     * cover.
     */
    val leftImg get() = binding.imgLeft

    fun getLeftTextView() = binding.tvLeft

    fun getRightImg() = binding.imgRight

    fun getRightTextView() = binding.tvRight

    /**
     * 左侧文本或图片的设置
     */
    fun setLeft(
        leftDrawable: Drawable? = null,
        leftText: String? = null,
        visibility: Boolean = true,
        onClick: OnClickListener? = null
    ) {
        // A null argument leaves the current state alone. The visibility check comes after the
        // text is shown, so setLeft(leftText = "X", visibility = false) ends with both views
        // hidden.
        if (leftDrawable != null) {
            binding.imgLeft.setImageDrawable(leftDrawable)
        }
        if (leftText != null) {
            binding.tvLeft.show()
            binding.tvLeft.text = leftText
        }
        if (!visibility) {
            binding.tvLeft.hide()
            binding.imgLeft.hide()
        }
        // A null onClick keeps any earlier listeners, so this method cannot clear them.
        if (onClick != null) {
            binding.tvLeft.setOnClickListener(onClick)
            binding.imgLeft.setOnClickListener(onClick)
        }
    }

    /** The left arrow and text run [onBack]. */
    fun setupBack(onBack: () -> Unit) = setLeft(onClick = { onBack() })

    /**
     * 右侧图片的显示和点击
     */
    fun setRight(rightDrawable: Drawable?, onClick: OnClickListener) {
        // A null drawable clears the image, but imgRight is still shown and clickable.
        binding.imgRight.setImageDrawable(rightDrawable)
        binding.imgRight.show()
        binding.imgRight.setOnClickListener(onClick)
    }

    /**
     * 设置中间部分的显示和文本、颜色
     */
    fun setTitle(str: String ?=null, integer: Int ?=null, typeface: Typeface?=null){
        // A null or blank str hides the title; for example, "  " hides it. A non-blank str is
        // shown untrimmed, unlike the XML path, which trims it.
        if (str != null && str.trim().isNotEmpty()){
            binding.tvTitle.text = str
            binding.tvTitle.show()
        }else{
            binding.tvTitle.hide()
        }
        // integer is treated as a color int and goes straight to setTextColor.
        if (integer != null) binding.tvTitle.setTextColor(integer)
        if (typeface != null) binding.tvTitle.typeface = typeface
    }

    /**
     * 右侧图片或文本的显示、文本颜色和点击
     */
    fun setRight(rightDrawable: Drawable?, rightText: String?, textColor: Int?, onClick: OnClickListener) {
        // A null drawable or null text leaves that view as it was. The click listener is still set
        // on both views, even one that stays hidden.
        if (rightDrawable != null) {
            binding.imgRight.setImageDrawable(rightDrawable)
            binding.imgRight.show()
        }
        if (rightText != null) {
            binding.tvRight.text = rightText
            binding.tvRight.show()
        }
        if (textColor != null) binding.tvRight.setTextColor(textColor)
        binding.imgRight.setOnClickListener(onClick)
        binding.tvRight.setOnClickListener(onClick)
    }
}
