/*
 * Binds MusicScoreEntity rows into library_item views, sending a tap on the collect label to
 * collect and a tap anywhere else on the row to browse. refresh marks the matching entry in the
 * adapter's dataList as collected, copies its ids and redraws the list.
 */
package com.dorrerix.konwrhythm.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.MusicScoreEntity

import kotlinx.android.synthetic.main.library_item.view.*

class LibraryAdapter(
    private val collect: (MusicScoreEntity) -> Unit,
    private val browse: (MusicScoreEntity) -> Unit
) :
    BaseRecyclerViewAdapter<MusicScoreEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.library_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(entity: MusicScoreEntity) {
            itemView.run {
                iv_instrument.load(entity.coverUrl)
                tv_name.text = entity.name
                tv_file_name.text = entity.name
                tv_instrument.text = entity.instrumentName
                ivAi.setVisible(entity.smartScore)
                tv_collecting.setCollected(entity.hasCollected)
                // Listeners are set again on every bind, because a recycled view would otherwise
                // keep a lambda holding the entity it showed before.
                tv_collecting.setOnClickListener {
                    collect.invoke(entity)
                }
                setOnClickListener {
                    browse.invoke(entity)
                }
            }
        }
    }

    // Matches by id rather than by reference, so an entity returned from elsewhere can update the
    // displayed copy. Every entry with that id is updated.
    fun refresh(entity: MusicScoreEntity) {
        var flag = false
        dataList.forEach {
            if (it.id == entity.id) {
                it.hasCollected = true
                it.userScoreId = entity.userScoreId
                it.libScoreId = entity.libScoreId
                flag = true
            }
        }
        // Redraws the whole list only when some entry matched. With no match the view is left
        // untouched.
        if (flag) notifyDataSetChanged()
    }
}
