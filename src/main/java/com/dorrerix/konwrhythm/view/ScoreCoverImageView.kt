/*
 * Score cover image that fills its bounds with center-crop scaling, has rounded corners, and takes
 * its height from its width rather than from the height spec.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.utils.roundedCorners

class ScoreCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
        roundedCorners(resources.getDimension(R.dimen.score_cover_radius))
    }

    // 宽高比固定为 195:263
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width spec of 390 gives 390 / 195 * 263 = 526; the float division keeps
        // fractional widths from being truncated before the multiplication.
        val height = (width / 195f * 263).toInt()
        setMeasuredDimension(width, height)
    }

}
