/*
 * Shows a list of names as clickable items inside a flow layout and switches its container between
 * a two-row height and the full height last reported by the flow layout. populate builds the
 * items, highlightSelected and selectByName mark the chosen ones, and collapse and expand change
 * the container height. isFold is true while the two-row height applies. collapse and expand each
 * return early when isFold already shows the state they would produce.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.databinding.ViewExpandFlowLayoutBinding
import app.util.ViewUtils
import app.util.hide
import com.dorrerix.base.utils.setHeight
import app.util.show
import com.dorrerix.konwrhythm.ui.EditDialog as InputDialog

class ExpandFlowLayout constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var isFold = true

    /**
     * Last value passed to the flow layout's measureCallback. collapse applies it as the full
     * height, so it stays 0 until that callback has fired.
     */
    private var measuredHeight = 0

    private val maxRows: Int = 2

    private val binding: ViewExpandFlowLayoutBinding = ViewExpandFlowLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_expand_flow_layout, this)
    ).apply {
        flowLayout.measureCallback = {
            measuredHeight = it
        }
        // Runs before this view is first drawn, so the two-row height is set before any user
        // action. For example, itemHeight 60 and verticalMargin 10 give 60*2+10 = 130.
        doOnPreDraw {
            flowLayout.hide()
            val height = flowLayout.itemHeight * maxRows + flowLayout.verticalMargin
            containerLayout.setHeight(height)
            flowLayout.show()
            isFold = true
        }
    }

    fun populate(
        list: List<String>,
        clickItem: (String) -> Unit,
        showMusicInstrument: Boolean = false,
        addMusicInstrument: (String) -> Unit = {}
    ) {
        // Clearing first means each call replaces the items instead of adding to them.
        binding.flowLayout.removeAllViews()
        list.forEach { name ->
            addItem({
                it.text = name
            }) { clickItem(name) }
        }
        if (showMusicInstrument) {
            // The extra item opens an input dialog. The entered text is only handed to
            // addMusicInstrument, and no item is added here for it.
            addItem({
                it.text = "自定义"
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0)
            }) {
                InputDialog(context,
                    "请输入乐器名称",
                    "确定",
                    "取消"
                ) { content ->
                    addMusicInstrument(content)
                }.show()
            }
        }
    }

    /**
     * Inflates one item without attaching it, lets binder fill its TextView, then attaches it with
     * its click handler.
     */
    private fun addItem(binder: (TextView) -> Unit, clickItem: () -> Unit) {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_music_type, binding.flowLayout, false)
        val textTV = itemView.findViewById<TextView>(R.id.tv_music_type)
        binder(textTV)
        itemView.setOnClickListener {
            clickItem()
        }
        binding.flowLayout.addView(itemView)
    }

    /**
     * Sets the container to the full measured height and clears isFold, so a second call in a row
     * returns early.
     */
    fun collapse() {
        if (!isFold) return
        binding.flowLayout.hide()
        binding.containerLayout.setHeight(measuredHeight)
        isFold = false
        binding.flowLayout.show()
    }

    /**
     * Restores the two-row height, computed the same way as in the pre-draw step, and sets isFold
     * again.
     */
    fun expand() {
        if (isFold) return
        binding.flowLayout.hide()
        val height = binding.flowLayout.itemHeight * maxRows +
                binding.flowLayout.verticalMargin
        binding.containerLayout.setHeight(height)
        binding.flowLayout.show()
        isFold = true
    }

    /**
     * Every child is updated, so items not in nameList lose any earlier highlight and selection.
     */
    fun highlightSelected(nameList: List<String>) {
        ViewUtils.children(binding.flowLayout).forEach {
            val tv = it.findViewById<TextView>(R.id.tv_music_type)
            val container = it.findViewById<RelativeLayout>(R.id.container_layout)
            if (nameList.contains(tv.text)) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_text_highlight))
                container.isSelected = true
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_text))
                container.isSelected = false
            }
        }
    }

    /**
     * Because highlightSelected resets all other items, only the items whose text equals name stay
     * highlighted.
     */
    fun selectByName(name: String) {
        highlightSelected(listOf(name))
    }
}
