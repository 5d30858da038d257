/*
 * Binds search results into the shared selected-list row by unwrapping each result's collection
 * before binding it.
 */
package com.dorrerix.konwrhythm.library.selected

import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.entity.SearchCollectionEntity

class SearchSelectedListAdapter : SelectedListAdapter<SearchCollectionEntity>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectedListViewHolder
        holder.bind(dataList[position].collection)
    }
}
