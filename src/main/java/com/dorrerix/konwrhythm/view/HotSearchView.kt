/*
 * Shows a titled list of hot search words inside an inflated layout. setAdapter builds a fresh
 * layout manager and attaches the adapter to the inner RecyclerView. onMeasure caps the root's
 * height by screen size before measuring. Child views are found by id once and then served from
 * viewCache.
 */
package com.dorrerix.konwrhythm.view

import adapters.HotWordAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import ext.getScreenHeight
import app.util.isTablet
import ext.limitMaxHeight
import ext.setHeight

class HotSearchView(context: Context, attrs: AttributeSet?) :
ConstraintLayout(context, attrs) {
    private lateinit var mAdapter: HotWordAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    init {
        View.inflate(context, R.layout.view_search_hot, this)
    }

    /**
     * 每次设置 Adapter 时都重新配置 RecyclerView
     */
    fun setAdapter(adapter: HotWordAdapter) {
        mAdapter = adapter
        // mAdapter is lateinit and is assigned just before setupRecyclerView reads it.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // 布局管理器
        mLayoutManager = TabletLayoutManager(context).apply {
            C2(1)
        }
        getChildView<RecyclerView>(R.id.hotWordRecyclerView).apply {
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
    }

    // 按 id 缓存已查找到的子 View
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getChildView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view as T
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isTabletView) {
            val dp15 = resources.getDimension(R.dimen.dp15).toInt()
            getChildView<RecyclerView>(R.id.hotWordRecyclerView).apply {
                setPadding(0, 0, 0, dp15)
            }
            // 大屏的话 max-height 设置为屏幕 一半
            getChildView<ConstraintLayout>(R.id.root).apply {
                // The cap comes from the current screen height on every measure. For example, a
                // 2000 px screen gives 1000 on tablets, and 2000 * 7 / 10 = 1400 otherwise, with
                // the multiplication done first to keep integer precision.
                limitMaxHeight(context.getScreenHeight() / 2)
                setHeight(-1)
            }
        } else {
            // 小屏的话 max-height 设置为屏幕 七成
            getChildView<ConstraintLayout>(R.id.root).apply {
                limitMaxHeight(context.getScreenHeight() * 7 / 10)
            }
        }
        // root is measured after its limits change and before this layout measures itself.
        measureChild(getChildView<ConstraintLayout>(R.id.root), widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 是否为大屏
     */
    private val isTabletView get() = context.isTablet()

    inner class TabletLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun m(): Boolean {
            return isTabletView
        }
    }

    fun setListHeight(height: Int) {
        getChildView<RecyclerView>(R.id.hotWordRecyclerView).apply {
            setHeight(height)
        }
    }

    fun setTitle(title: String) {
        getChildView<TextView>(R.id.tv_title).apply {
            setText(title)
        }
    }
}
