/*
 * An image view that scales its drawable uniformly to cover the whole padded area and pins it at
 * the top-left, so any overflow is cut off at the bottom or right. The scale is recomputed in
 * setFrame whenever the view's bounds are set, using the MATRIX scale type chosen in init.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val cropMatrix = Matrix()

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val matrix: Matrix = cropMatrix

        // With no drawable there is nothing to scale, so only the frame is set.
        val drawable = drawable ?: return super.setFrame(l, t, r, b)

        val viewWidth = r - l - paddingLeft - paddingRight
        val viewHeight = b - t - paddingTop - paddingBottom

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Takes the larger of the two fit ratios. A 100x200 drawable in a 300x300 view compares
        // 30000 with 60000, picks 300/100 = 3, and becomes 300x600 with the bottom 300 px cut off.
        val scale: Float =
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                viewHeight.toFloat() / drawableHeight.toFloat()
            } else {
                viewWidth.toFloat() / drawableWidth.toFloat()
            }

        // A scale that is not positive, such as from an intrinsic size of -1 or a zero-size view,
        // leaves the previous matrix in place.
        if (scale <= 0) return super.setFrame(l, t, r, b)

        matrix.setScale(scale, scale)
        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }


}
