/*
 * Abstract picker base that fills a FlowLayout with tappable instrument chips and lets callers
 * mark chips as selected. The subclass supplies the layout resource, which the base inflates while
 * it is being constructed, so `layoutRes` must not depend on subclass state. The styled attributes
 * then choose dark or light colours and a maximum row count. A measure callback on the FlowLayout
 * caps the scroll area at that many rows and shows a shadow when there is more content. Set
 * `isDark` before adding items, because `addItem` reads it only when a chip is created.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.ui.EditDialog as InputDialog
import logging.Logger
import ke.ColorUtils
import app.util.ViewUtils

abstract class InstrumentBaseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @get:LayoutRes
    abstract val layoutRes: Int

    private val bgView by lazy { findViewById<ConstraintLayout>(R.id.bgContainer) }
    private val shadowView by lazy { findViewById<View>(R.id.shadowView) }
    private val flow_layout by lazy { findViewById<FlowLayout>(R.id.flowLayout) }
    private val scrollView by lazy { findViewById<View>(R.id.scrollView) }
    private val shadowBlankView by lazy { findViewById<View>(R.id.shadowBlankView) }

    var isDark = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.InstrumentLayout)
        inflate(context, layoutRes, this)

        // When the attribute is absent, the list shows up to 6 rows.
        val maxCount = array.getInt(R.styleable.InstrumentLayout_max_count, 6)
        isDark = array.getBoolean(R.styleable.InstrumentLayout_dark, false)

        if (isDark) {
            bgView.setBackgroundColor(ColorUtils.parseColor("#111324"))
            shadowView.setBackgroundResource(R.drawable.shape_bg_shadow_white_rect)
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_primary))
        }

        // 最多显示 maxCount 行，内容超出时显示阴影
        flow_layout.measureCallback = {
            Logger.log("InstrumentBaseLayout $it $maxCount ${flow_layout.itemHeight} ${flow_layout.verticalMargin}")
            val h = flow_layout.itemHeight * maxCount + flow_layout.verticalMargin * (maxCount - 1)
            val more = it > h

            shadowView.isVisible = more
            shadowBlankView.isVisible = more

            ViewUtils.setHeight(scrollView, it.coerceAtMost(h))
            bgView.requestLayout()
        }
        // The callback has already copied maxCount into a local value, so it does not read the
        // TypedArray after it is recycled here.
        array.recycle()
    }

    fun addInstrumentList(
        list: List<String>,
        clickItem: (item: String) -> Unit,
        withCustomItem: Boolean = false,
        addMusicInstrument: (item: String) -> Unit = {},
    ) {
        // Existing chips are cleared first, so each call replaces the list rather than appending
        // to it.
        flow_layout.removeAllViews()
        list.forEach { item ->
            addItem(
                bindText = { it.text = item },
                clickItem = { clickItem(item) }
            )
        }
        // The custom chip always comes last; the name confirmed in the dialog goes to
        // addMusicInstrument, and this layout does not add a chip for it itself.
        if (withCustomItem) {
            addItem(
                bindText = {
                    it.text = "自定义"
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sound_add, 0, 0, 0)
                },
                clickItem = {
                    InputDialog(
                        context,
                        "请输入乐器名称",
                        "确定",
                        "取消",
                        onConfirm = {
                            addMusicInstrument.invoke(it)
                        }
                    ).show()
                }
            )
        }
    }

    fun addItem(
        bindText: (tv: TextView) -> Unit,
        clickItem: () -> Unit,
    ) {
        // Inflating against flow_layout without attaching it gives the chip the parent's layout
        // params, and addView attaches it at the end.
        val itemView = LayoutInflater.from(context).inflate(R.layout.common_item, flow_layout, false)
        val tv = itemView.findViewById<TextView>(R.id.tv)
        // Dark styling is applied only when a chip is created, so changing isDark later does not
        // restyle chips that already exist.
        if (isDark) {
            itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                .setBackgroundResource(R.drawable.shape_bg_shadow_white_2_rect)
            tv.setTextColor(Color.WHITE)
        }

        bindText(tv)
        itemView.setOnClickListener { clickItem() }

        flow_layout.addView(itemView)
    }

    fun selectItem(name: String) {
        updateSelection(listOf(name))
    }

    /**
     * Chips are matched by their displayed text, so chips with the same label are selected
     * together, and names that match no chip have no effect.
     */
    fun updateSelection(nameList: List<String>) {
        ViewUtils.children(flow_layout).forEach {
            val tv = it.findViewById<TextView>(R.id.tv)
            val bgView = it.findViewById<RelativeLayout>(R.id.itemContainer)
            // Selected chips get white text in both themes, while unselected text falls back to
            // the theme's subtitle or title colour.
            if (nameList.contains(tv.text)) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                bgView.isSelected = true
            } else {
                tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isDark) R.color.subtitle else R.color.title
                    )
                )
                bgView.isSelected = false
            }
        }
    }

}
