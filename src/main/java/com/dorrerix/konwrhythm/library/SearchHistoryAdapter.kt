/*
 * Shows saved search words in a RecyclerView, followed by one footer row for clearing them all.
 * setData replaces the backing list, and getItemCount and getItemViewType make the last position
 * the footer, so the holder is picked by layout id. Tapping a row passes its entity to search.
 * Tapping its icon removes the row here, then calls delete. The footer calls deleteAll.
 */
package com.dorrerix.konwrhythm.library

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity

class SearchHistoryAdapter(
    val search: (entity: SearchHistoryEntity) -> Unit,
    val delete: (entity: SearchHistoryEntity) -> Unit,
    val deleteAll: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setData copies entries in, so later changes to the caller's list don't
     * show here.
     */
    private val mDataList = mutableListOf<SearchHistoryEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<SearchHistoryEntity>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    // One extra row for the "delete all" footer, shown only when there is history
    override fun getItemCount(): Int {
        return if (mDataList.isEmpty()) 0 else mDataList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.search_history_footer) {
            DeleteViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_history_footer, parent, false)
            )
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_history_item, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types. With 3 entries itemCount is 4, so position 3 gets the
        // footer.
        return if (position == itemCount - 1) {
            R.layout.search_history_footer
        } else {
            R.layout.search_history_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only the last position is a footer, so position is always a valid index here.
            holder.bind(mDataList[position], position)
        } else if (holder is DeleteViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_delete_history).setOnClickListener {
                deleteAll()
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: SearchHistoryEntity, position: Int) {
            itemView.apply {
                findViewById<TextView>(R.id.tv_name).apply {
                    text = entity.searchWord
                }
                findViewById<ImageView>(R.id.iv_delete).apply {
                    setOnClickListener {
                        // Removes locally first so the row disappears at once, then hands the
                        // entity to the caller. The footer goes with the last entry.
                        mDataList.removeAt(position)
                        // Removing the only entry at 0 empties the list, so rows 0 and 1 (entry
                        // and footer) go, matching the count dropping from 2 to 0.
                        notifyItemRangeRemoved(position, if (mDataList.isEmpty()) 2 else 1)
                        // Rebinds the later rows so their click listeners capture their shifted
                        // positions.
                        notifyItemRangeChanged(position, mDataList.size + 1)
                        delete(entity)
                    }
                }
                findViewById<ConstraintLayout>(R.id.root_view).apply {
                    setOnClickListener {
                        search(entity)
                    }
                }
            }
        }
    }

    inner class DeleteViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
