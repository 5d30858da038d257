/*
 * Builds a vertical, centered button from an inflated image and label. The constructor reads an
 * optional drawable and text from XML, falling back to a bundled drawable when no image is given.
 * loadImage later swaps in an image from a URL, cropped to a circle.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.load
import com.dorrerix.konwrhythm.R

class ImageTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 按 id 缓存已查找到的子 View
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_btn, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        var attr: TypedArray? = null
        try {
            attr = context.obtainStyledAttributes(attrs,
                R.styleable.ImageTextButton)

            val imageSrc = attr.getDrawable(0)
                ?: ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_self_improvement_24, null)

            // getString returns null when the text attribute is absent.
            val text = attr.getString(1)

            getChildView<TextView>(R.id.btn_text).apply {
                setText(text)
            }
            getChildView<ImageView>(R.id.btn_img).apply {
                setImageDrawable(imageSrc)
            }
        } finally {
            // Because recycle is in finally, the TypedArray is released even if a child lookup
            // throws.
            attr?.recycle()
        }
    }

    fun loadImage(url: String) {
        getChildView<ImageView>(R.id.btn_img).apply {
            load(url) {
                // The circle crop applies only to URL loads, not to the drawable set from XML.
                transformations(coil.transform.CircleCropTransformation())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getChildView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view as T
    }
}
