/*
 * Binds each inner row of a grouped selected-collection list by passing the item directly to the
 * shared selected-list view holder.
 */
package com.dorrerix.konwrhythm.library.selected

import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.entity.CollectionItemEntity

class LibrarySelectedListAdapter : SelectedListAdapter<CollectionItemEntity>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectedListViewHolder
        holder.bind(dataList[position])
    }
}
