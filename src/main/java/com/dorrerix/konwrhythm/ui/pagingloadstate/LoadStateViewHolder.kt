package com.dorrerix.konwrhythm.ui.pagingloadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.LoadStateEntity

/**
 * The list's footer row: a spinner while more pages are to come, "no more" once the last page is
 * in; hidden when the entity says not to show it.
 */
class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(entity: LoadStateEntity, position: Int) {
        itemView.isVisible = entity.show
        itemView.findViewById<ProgressBar>(R.id.progress_bar).isVisible = entity.hasMore
        itemView.findViewById<TextView>(R.id.text_view).apply {
            isVisible = !entity.hasMore
            text = "没有更多了"
        }
    }

    companion object {
        fun create(parent: ViewGroup) = LoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.load_state_footer_view_item, parent, false)
        )
    }
}
