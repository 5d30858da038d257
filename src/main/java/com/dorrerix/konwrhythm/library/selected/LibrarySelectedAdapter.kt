/*
 * Lists collections grouped by series, with a nested list in each row that shows at most two items
 * unless the row is expanded. Each outer row gets its own inner RecyclerView and adapter when it
 * is created. Binding then feeds that inner adapter a slice of the group's list. Tapping the more
 * control flips the expanded flag stored on the entity itself and rebinds only that row, so the
 * state stays with the data rather than with the recycled view.
 */
package com.dorrerix.konwrhythm.library.selected

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionEntity
import kotlinx.android.synthetic.main.library_selected_item.view.*

class LibrarySelectedAdapter : BaseRecyclerViewAdapter<CollectionEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.library_selected_item, parent, false))
        with (holder.itemView) {
            // The inner list and its adapter are set up once per holder, and bind reuses them by
            // casting the adapter back.
            listRecyclerView.layoutManager = LinearLayoutManager(parent.context)
            listRecyclerView.adapter = LibrarySelectedListAdapter()
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.bind(dataList[position], position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: CollectionEntity, position: Int) {
            with(itemView) {
                // 文集
                val series = entity.series
                tvSeriesName.text = series.name
                // 曲集列表
                val collectionList = entity.collectionList
                // 更多
                if (collectionList.size <= 2) {
                    // Two or fewer items all fit in the collapsed view, so there is nothing to
                    // expand.
                    moreLayout.gone()
                } else {
                    moreLayout.visible()
                    moreLayout.setSafeOnClickListener {
                        entity.expanded = !entity.expanded
                        // 刷新
                        notifyItemChanged(position)
                    }
                    ivArrow.rotation = if (entity.expanded) 180F else 0F
                }
                // 根据展开状态设置显示数量
                val displayListCount = if (entity.expanded) {
                    collectionList.size
                } else {
                    // For example, five items show 2 when collapsed and 5 when expanded, while a
                    // single item shows 1 either way.
                    collectionList.size.coerceAtMost(2)
                }
                with (listRecyclerView) {
                    (adapter as LibrarySelectedListAdapter)
                            .setData(collectionList.take(displayListCount))
                }
            }
        }
    }
}
