/*
 * Image view that crops to fill its bounds, rounds its corners and sets its own height from its
 * measured width.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.roundedCorners

/**
 * 圆角封面图，高度按宽度保持 195:263 的比例
 */
class ScoreCoverImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        roundedCorners(resources.getDimension(R.dimen.dp7))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, so the parent's height limit has no effect: a width of 390
        // px gives 390 / 195 * 263 = 526 px.
        setMeasuredDimension(width, (width / 195f * 263).toInt())
    }

}
