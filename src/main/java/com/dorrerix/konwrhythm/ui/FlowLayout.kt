package com.dorrerix.konwrhythm.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorrerix.base.utils.getChild
import com.dorrerix.konwrhythm.R
import timber.log.Timber

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val minHorizontalMargin = resources.getDimension(R.dimen.dp3).toInt()
    val verticalMargin = resources.getDimension(R.dimen.dp12).toInt()
    val itemHeight = resources.getDimension(R.dimen.dp36).toInt()

    private val viewList: MutableList<List<View>> = mutableListOf()
    private var maxWidth: Int = 0

    var measureCallback:((height:Int)->Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        var width = 0

        viewList.clear()
        var childList = mutableListOf<View>()

        getChild().forEachIndexed { index, child ->
            measureChild(child, widthMeasureSpec, heightMeasureSpec)


            // The first child seeds both the height and the width; later children add the minimum
            // gap before their own width.
            if (index == 0) {
                height = child.measuredHeight
                width = child.measuredWidth
            } else {
                width += minHorizontalMargin + child.measuredWidth
            }

            // A child that makes the row width reach or pass the available width starts a new row,
            // and the row width restarts from that child alone; a row's first child stays in it.
            if (width >= maxWidth && childList.isNotEmpty()) {
                viewList.add(childList.toList())
                childList.clear()
                height += child.measuredHeight + verticalMargin
                width = child.measuredWidth
            }

            childList.add(child)
        }

        if (childList.isNotEmpty())
            viewList.add(childList.toList())



        // Both branches use the same size, so the height never depends on the height mode.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(maxWidth, height)
        }else{
            setMeasuredDimension(maxWidth, height)
        }

        Timber.d("FlowLayoutLog ${viewList.size}")
        // The callback gets the computed height on every measure pass.
        measureCallback?.invoke(height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        viewList.forEachIndexed {index,views ->
            // Rows other than the last spread their leftover width evenly between items
            val horizontalMargin = if (index == viewList.size - 1){
                minHorizontalMargin
            }else {
                // With one item in a non-last row this divides by zero as a float before
                // conversion to Int.
                val width = views.sumOf { it.measuredWidth }
                ((maxWidth - width) / (views.size.toFloat() - 1)).toInt()
            }
            // Row tops assume every row is as tall as its first child plus the vertical margin.
            top = index * (views.first().measuredHeight + verticalMargin)
            var left = 0
            views.forEach {
                it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
                left += it.measuredWidth + horizontalMargin
            }
        }
    }
}
