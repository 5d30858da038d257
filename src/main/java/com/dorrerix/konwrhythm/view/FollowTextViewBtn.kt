/*
 * Renders a follow button in one of four looks from an inflated icon-and-text layout. Construction
 * reads optional alpha and color overrides from XML and applies the default background and text
 * color. Each show method then swaps icon, hint text, text alpha, background and text color
 * together. Child views are looked up once by id and then reused from viewCache.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.dorrerix.konwrhythm.R
import androidx.core.graphics.toColorInt

class FollowTextViewBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 按 id 缓存已查找到的子 View
    private val viewCache = mutableMapOf<Int, View>()
    private var followIconRes = R.drawable.ic_add_white
    private var followedIconRes = R.drawable.ic_already_p_white
    private var mutualIconRes = R.drawable.ic_follow_mutual
    private var followBackIconRes = R.drawable.ic_follow_back
    /**
     * The show methods pair these texts as follows: showFollow displays followBackText, and
     * showFollowBack displays followText.
     */
    private var followBackText = "关注"
    private var followedText = "已关注"
    private var mutualText = "已互关"
    private var followText = "回关"
    // 这个色号是 follow 本来的正文颜色
    private var normalTextColor = "#874C05".toColorInt()
    // 这个色号是 new follow 的颜色
    private var accentTextColor = "#874C05".toColorInt()
    /**
     * dimAlpha and fullAlpha are applied to the hint text only, not to the whole button.
     */
    private var dimAlpha = 0.4f
    private var dimBackgroundRes = R.drawable.bg_tonal_button
    private var fullAlpha = 1.0f
    private var accentBackgroundRes = R.drawable.bg_filled_button

    init {
        // Inflation must come first, because getChildView searches this view's children.
        View.inflate(context, R.layout.view_follow_textview_btn, this)

        var attr: TypedArray? = null
        try {
            attr = context.obtainStyledAttributes(attrs,
                R.styleable.FollowTextViewBtn)

            // Attribute indexes 2 and 3 override the alphas and index 0 overrides normalTextColor.
            // accentTextColor always keeps its default.
            if (attr.hasValue(2)) {
                dimAlpha = attr
                    .getFloat(2, dimAlpha)
            }

            if (attr.hasValue(3)) {
                fullAlpha = attr
                    .getFloat(3, fullAlpha)
            }

            if (attr.hasValue(0)) {
                normalTextColor = attr
                    .getColor(0, normalTextColor)
            }
        } finally {
            attr?.recycle()
        }

        setBackgroundResource(R.drawable.bg_follow_btn_default)
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setTextColor(normalTextColor)
        }
    }

    /**
     * Every show method sets all five properties, so they can be called in any order and each call
     * fully replaces the previous look.
     */
    fun showFollowBack() {
        getChildView<ImageView>(R.id.icFollowLeft).apply {
            // Coil's load extension is given a drawable resource id here.
            load(followBackIconRes)
        }
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setText(followText)
            alpha = fullAlpha
        }
        setBackgroundResource(accentBackgroundRes)
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setTextColor(accentTextColor)
        }
    }

    fun showMutual() {
        getChildView<ImageView>(R.id.icFollowLeft).apply {
            load(mutualIconRes)
        }
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setText(mutualText)
            alpha = dimAlpha
        }
        setBackgroundResource(dimBackgroundRes)
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setTextColor(normalTextColor)
        }
    }

    fun showFollowed() {
        getChildView<ImageView>(R.id.icFollowLeft).apply {
            load(followedIconRes)
        }
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setText(followedText)
            alpha = dimAlpha
        }
        setBackgroundResource(dimBackgroundRes)
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setTextColor(normalTextColor)
        }
    }

    fun showFollow() {
        getChildView<ImageView>(R.id.icFollowLeft).apply {
            load(followIconRes)
        }
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setText(followBackText)
            alpha = fullAlpha
        }
        setBackgroundResource(accentBackgroundRes)
        getChildView<TextView>(R.id.tvFollowedHint).apply {
            setTextColor(accentTextColor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getChildView(id: Int): T {
        var view = viewCache[id]
        // Only successful lookups are cached, so an id that is not found is searched again on the
        // next call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view as T
    }
}
