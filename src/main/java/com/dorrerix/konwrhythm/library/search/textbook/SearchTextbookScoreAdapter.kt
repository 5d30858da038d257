/*
 * Shows search results as a list of names and reports a tap on a row to a callback supplied by the
 * caller. The caller passes the list and the callback together through the two-argument setData.
 * It stores the callback before handing the list to the base adapter, so rows bound after that
 * call use it.
 */
package com.dorrerix.konwrhythm.library.search.textbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.SearchCollectionScoreEntity
import kotlinx.android.synthetic.main.search_textbook_score_item.view.*

class SearchTextbookScoreAdapter : BaseRecyclerViewAdapter<SearchCollectionScoreEntity>() {
    // Defaults to a no-op, so tapping a row does nothing until setData has been given a callback.
    private var clickItem: ((SearchCollectionScoreEntity) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.search_textbook_score_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.bind(dataList[position])
    }

    fun setData(list: List<SearchCollectionScoreEntity>,
                clickItem: ((SearchCollectionScoreEntity) -> Unit)) {
        this.clickItem = clickItem
        setData(list)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: SearchCollectionScoreEntity) {
            with(itemView) {
                tvName.text = entity.name
                // The listener is replaced on every bind, so a recycled row reports the entity it
                // currently shows.
                setSafeOnClickListener {
                    clickItem(entity)
                }
            }
        }
    }
}
