/*
 * A ConstraintLayout base that inflates a layout chosen by the subclass, fills its FlowLayout with
 * instrument chips and limits the scroll area to a set number of rows. The constructor reads the
 * dark flag and row limit from attributes, then installs a measure callback that sizes the scroll
 * view and toggles both shadows. addInstrumentList rebuilds the chips, and select then recolors
 * them by name, so select has to run after the list it marks.
 */
package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrerix.base.utils.getChild
import com.dorrerix.base.utils.setHeight
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import kotlin.math.min
import timber.log.Timber

// 自定义父控件继承自约束布局，并为其传入布局文件。
abstract class InstrumentBaseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bgView by lazy { findViewById<ConstraintLayout>(R.id.bgView) }
    private val shadowView by lazy { findViewById<View>(R.id.shadowView) }
    private val flow_layout by lazy { findViewById<FlowLayout>(R.id.flow_layout) }
    private val scrollView by lazy { findViewById<View>(R.id.scrollView) }
    private val shadowBlankView by lazy { findViewById<View>(R.id.shadowBlankView) }
    /**
     * Read in the base init block before subclass fields exist, so overrides must return a
     * constant from a getter.
     */
    abstract val layoutRes: Int

    private var isDark = false

    init {
        // 自定义属性。
        val a = context.obtainStyledAttributes(attrs, R.styleable.InstrumentLayout)
        // Inflation must come before the lazy view fields are first used, because findViewById
        // finds nothing until the layout is attached.
        inflate(context, layoutRes, this)

        // Attributes are read by styleable index; if unset, the row limit defaults to 6 and the
        // dark flag to false.
        val maxLine = a.getInt(1, 6)
        isDark = a.getBoolean(0, false)

        if (isDark) {
            // 黑色背景
            bgView.setBackgroundColor("#111324".toColor())
            shadowView.setBackgroundResource(R.drawable.instrument_scroll_view_shadow)
        } else {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_black))
        }

        //flowlayout
        flow_layout.measureCallback = {

            Timber.d("InstrumentBaseLayout $it $maxLine ${flow_layout.itemHeight} ${flow_layout.verticalMargin}")

            // 大于 多少行，应该显示阴影
            val needShadow = it > flow_layout.itemHeight * maxLine + flow_layout.verticalMargin * (maxLine - 1)
            shadowView.visibility = if (needShadow){
                VISIBLE
            } else {
                GONE
            }
            shadowBlankView.visibility = if (needShadow){
                VISIBLE
            } else {
                GONE
            }
            scrollView.setHeight(min(it,flow_layout.itemHeight * maxLine + flow_layout.verticalMargin * (maxLine - 1)))
            bgView.requestLayout()
        }

        // Safe to recycle here because the callback uses the copied maxLine, not the TypedArray.
        a.recycle()
    }

    /**
     * 添加乐器列表
     */
    fun addInstrumentList(list: List<String>, clickItem: (String) -> Unit, hasAdd: Boolean = false, addMusicInstrument: (String) -> Unit = {}) {
        // Clearing first makes each call replace the chips, which also discards any selection made
        // earlier by select.
        flow_layout.removeAllViews()
        list.forEach {
            addItem({ tv -> tv.text = it }, { clickItem(it) })
        }
        // The custom chip is added last and opens a text dialog whose input goes to
        // addMusicInstrument instead of clickItem.
        if (hasAdd) {
            addItem({ tv ->
                tv.text = "自定义"
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music_instrument_add, 0, 0, 0)
            }, {
                EditDialog(context, "请输入乐器名称", "确定", "取消") {
                    addMusicInstrument.invoke(it)
                }.show()
            }
            )
        }
    }

    /**
     * 添加乐器布局
     */
    private fun addItem(setText: (TextView) -> Unit, clickItem: () -> Unit) {
        // 添加布局
        val item = LayoutInflater.from(context).inflate(R.layout.music_instrument_item, flow_layout, false)
        val tvName = item.findViewById<TextView>(R.id.tv_name)
        if (isDark) {
            item.findViewById<RelativeLayout>(R.id.bg_view).setBackgroundResource(R.drawable.instrument_flow_bg_dark)
            tvName.setTextColor(Color.WHITE)
        }
        setText.invoke(tvName)
        item.setOnClickListener { clickItem.invoke() }
        flow_layout.addView(item)
    }

    /**
     * 选择乐器
     */
    fun select(name: String) {
        select(listOf(name))
    }

    /**
     * 选择乐器
     */
    fun select(nameList: List<String>) {
        flow_layout.getChild().forEach {
            val tvName = it.findViewById<TextView>(R.id.tv_name)
            val layout = it.findViewById<RelativeLayout>(R.id.bg_view)
            // Every child, the custom chip included, is matched by its label text; selected text
            // uses the same color in both themes, while unselected text returns to white or
            // dark_out_text.
            if (nameList.contains(tvName.text)) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.dark_in_text))
                layout.isSelected = true
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, if (isDark) R.color.white else R.color.dark_out_text))
                layout.isSelected = false
            }
        }
    }

}
