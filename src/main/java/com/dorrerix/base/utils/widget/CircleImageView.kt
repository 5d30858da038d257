/*
 * Makes a ShapeableImageView round by setting every corner radius to half the width on each
 * measure pass.
 */
package com.dorrerix.base.utils.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width comes from the spec rather than the measured result. For example, a 100 px
        // spec gives 50 px corners, which is a circle only when the height is also 100.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(measuredWidth / 2F)
            .build()
    }
}
