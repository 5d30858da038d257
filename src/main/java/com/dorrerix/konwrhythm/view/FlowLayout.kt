/*
 * Arranges child views into wrapped rows. onMeasure measures every child, groups the children into
 * the lines list and sums the row heights. onLayout then positions each stored row, so layout uses
 * the grouping left by the latest measure pass. Rows other than the last spread their leftover
 * width evenly between items, unless the styled layout mode is 1, in which case every row uses the
 * fixed gap. Each measure pass also hands the total height to measureCallback.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dorrerix.konwrhythm.R
import androidx.core.view.children
import logging.Logger

class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    // 测量完高度回调
    var measureCallback: ((Int) -> Unit)? = null

    /**
     * 最大宽度
     */
    private var maxWidth = 0

    /**
     * 左右边距
     */
    private val horizontalSpacing = resources.getDimension(R.dimen.dp10).toInt()

    /**
     * 上下边距
     */
    val verticalMargin = resources.getDimension(R.dimen.dp6).toInt()

    /**
     * item高度
     */
    val itemHeight = resources.getDimension(R.dimen.dp42).toInt()

    /**
     * 分行 每一个List元素代表一行
     */
    private val lines = mutableListOf<List<View>>()

    // 流式布局模式
    private var layoutMode = 0

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        // Only attribute index 1 of the FlowLayout styleable is read, and any value other than 1
        // keeps the justified spacing.
        layoutMode = attributes.getInt(1, 0)
        attributes.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        lines.forEachIndexed { index, lineItems ->
            // 最后一行的间距为固定的 `horizontalSpacing`
            // 其余行根据剩余空间平均计算间距
            val horizontalWeight = if (index == lines.size - 1) horizontalSpacing
            else ((maxWidth - lineItems.sumOf { it.measuredWidth })
                    / (lineItems.size.toFloat() - 1)).toInt()

            // 根据布局模式调整间距
            val actualHorizontalWeight = when (layoutMode) {
                // 模式 1 时所有行都使用 `horizontalSpacing`
                1 -> horizontalSpacing
                // 否则使用动态间距
                else -> horizontalWeight
            }

            // top 是这一行在流式布局中的 Top 距离
            val top = index * ((lineItems.firstOrNull()?.measuredHeight ?: 0) + verticalMargin)
            // Rows start at x 0 with no padding, and left advances by the item width plus the gap.
            // For example, with maxWidth 1000 and items 200, 300 and 250 wide on a non-last row,
            // the gap is (1000 - 750) / 2 = 125, so the items start at 0, 325 and 750 and end
            // flush at 1000.
            var left = 0
            lineItems.forEach {
                it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
                left += it.measuredWidth + actualHorizontalWeight
            }
        }
    }

    // FlowLayout 的 onMeasure 方法用于测量流式布局内子视图的总尺寸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // FlowLayout的总宽度
        maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // FlowLayout的总高度
        var totalHeight = 0
        // 行的宽度
        var rowWidth = 0
        // 当前行的子视图列表
        var rowViews = mutableListOf<View>()
        // 每行视图
        lines.clear()
        // 获取子视图
        children.forEachIndexed { index, view ->
            // 直接测量子视图
            measureChild(view, widthMeasureSpec, heightMeasureSpec)

            // 获取测量得到的子视图的宽度
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight

            if (index == 0) {
                rowWidth = childWidth
                totalHeight = childHeight
            } else {
                // With maxWidth 1000 and horizontalSpacing 20, widths 400 and 500 give 920 and
                // stay on one row. A following child 200 wide gives 1140, which is not below 1000,
                // so that row is closed and the child starts a new row with rowWidth 200. An exact
                // fit of 1000 also wraps.
                rowWidth += horizontalSpacing + childWidth
            }

            // 当前行放不下时换行
            if (index > 0 && rowWidth >= maxWidth) {
                // 添加当前行的子视图列表到 lines 中
                lines.add(rowViews.toList())
                // 清空当前行的子视图列表
                rowViews.clear()
                // 更新总高度
                totalHeight += childHeight + verticalMargin
                // 重置当前行的宽度
                rowWidth = childWidth
            }
            // 将当前子视图添加到当前行的子视图列表中
            rowViews.add(view)
        }
        // 如果rowViews不为空，将其转换为List并添加到lines中
        if (rowViews.isNotEmpty()) {
            // The wrap check never flushes the trailing row, so it is added here. With no
            // children, lines stays empty and the measured height is 0.
            lines.add(rowViews.toList())
        }
        // 设置FlowLayout的测量尺寸，两种高度模式下结果相同
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(maxWidth, totalHeight)
        } else {
            setMeasuredDimension(maxWidth, totalHeight)
        }

        // 记录行数
        Logger.d("FlowLayoutLog " + lines.size)
        measureCallback?.invoke(totalHeight)
    }
}
