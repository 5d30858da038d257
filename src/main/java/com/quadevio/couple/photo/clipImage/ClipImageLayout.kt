package com.quadevio.couple.photo.clipImage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Shows the picture and clips from it the largest centred part whose height / width is the scale
 * set with [setHeightWidthScale]. Moving or zooming the picture under the frame is not supported.
 */
class ClipImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var bitmap: Bitmap? = null
    private var heightWidthScale = 1F

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHeightWidthScale(scale: Float) {
        heightWidthScale = scale
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun reset(scale: Float) {
        setHeightWidthScale(scale)
        imageView.setImageBitmap(bitmap)
    }

    fun clip(): Bitmap {
        val source = bitmap ?: throw IllegalStateException("no image to clip")
        var width = source.width
        var height = (width * heightWidthScale).toInt()
        if (height > source.height) {
            height = source.height
            width = (height / heightWidthScale).toInt()
        }
        return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
    }
}
