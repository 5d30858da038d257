/*
 * Shows each textbook series as one row holding the series name and a horizontal list of that
 * series' textbooks. Each row gets its own LibraryTextbookListAdapter when the row view is
 * created. Binding then only replaces that inner adapter's data, so a recycled row keeps its
 * nested list and layout manager.
 */
package com.dorrerix.konwrhythm.library.textbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionEntity
import kotlinx.android.synthetic.main.library_textbook_item.view.*

class LibraryTextbookAdapter : BaseRecyclerViewAdapter<CollectionEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.library_textbook_item, parent, false)
        // The inner list and its adapter are set up once per view holder. bind() relies on this,
        // because it casts listRecyclerView.adapter to LibraryTextbookListAdapter.
        return ViewHolder(view).apply {
            itemView.apply {
                val recyclerView = listRecyclerView
                // Horizontal and not reversed, so a series' textbooks scroll sideways, starting
                // from the left.
                recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = LibraryTextbookListAdapter()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: CollectionEntity) {
            itemView.apply {
                // Rebinding a recycled row replaces the whole textbook list of the nested adapter
                // with this series' collectionList.
                tvSeriesName.text = entity.series.name
                (listRecyclerView.adapter as LibraryTextbookListAdapter)
                    .setData(entity.collectionList)
            }

        }
    }
}
