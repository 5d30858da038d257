package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.dorrerix.base.utils.widget.CircleImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.setHeight as updateHeight
import com.dorrerix.base.utils.setWidth as updateWidth

/**
 * 带有边框的头像
 */
class BolderHeadView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var forgeHead: CircleImageView
    private var backHead: CircleImageView
    var bolderWidth: Int = 0

    init {
        inflate(context, R.layout.view_forge_head, this)
        forgeHead = findViewById(R.id.forge_head)
        backHead = findViewById(R.id.back_head)
    }

    // 加载图片
    fun loadImage(url: String) {
        forgeHead.load(url)
    }

    @Suppress("Unused")
    fun applyBackColor(color: String, alpha: Float) {
        backHead.setBackgroundColor(color.toColor())
        backHead.alpha = alpha
    }


    /**
     * Before the normal measure pass, the inner head is shrunk by the border width on each axis.
     * With a 100px spec and bolderWidth 8, the head becomes 92x92, leaving the back head visible
     * as the border.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        forgeHead.apply {
            // Zero means unset and falls back to the bolder_default_width dimension, so a border
            // width of exactly zero cannot be chosen here.
            if (bolderWidth == 0) {
                updateWidth(widthSize - resources.getDimension(R.dimen.bolder_default_width).toInt())
                updateHeight(heightSize - resources.getDimension(R.dimen.bolder_default_width).toInt())
            } else {
                updateWidth(widthSize - bolderWidth)
                updateHeight(heightSize - bolderWidth)
            }
        }

        // Measured with the parent's specs after its size is updated; super.onMeasure then
        // measures the whole layout.
        measureChild(forgeHead, widthMeasureSpec, heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
