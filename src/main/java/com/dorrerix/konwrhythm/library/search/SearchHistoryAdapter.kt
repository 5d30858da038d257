/*
 * Lists past search words. Tapping a row runs search with its entry. The delete icon drops the row
 * from dataList, updates the view and then passes the entry to delete.
 */
package com.dorrerix.konwrhythm.library.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity
import kotlinx.android.synthetic.main.search_history_item.view.*

class SearchHistoryAdapter(
    val search: (
        SearchHistoryEntity
    ) -> Unit,
    val delete: (
        SearchHistoryEntity
    ) -> Unit
) : BaseRecyclerViewAdapter<SearchHistoryEntity>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped rather than failing.
        if (holder is ViewHolder) {
            holder.bind(dataList[position], position)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: SearchHistoryEntity, position: Int) {
            itemView.tv_name.text = entity.searchWord
            // position is captured when the row is bound, so it stays correct only because later
            // rows are rebound after each removal.
            itemView.iv_delete.setOnClickListener {
                dataList.removeAt(position)
                notifyItemRemoved(position)
                // Rebinding from the removed index onward refreshes each later row's captured
                // position, e.g. after deleting index 1 the old index 2 rebinds as 1.
                notifyItemRangeChanged(position, dataList.size + 1)
                delete(entity)
            }
            itemView.root_view.setOnClickListener {
                search(entity)
            }
        }
    }
}
