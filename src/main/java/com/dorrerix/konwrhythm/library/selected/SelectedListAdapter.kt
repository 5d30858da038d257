/*
 * Turns selected collections into list rows. The adapter inflates the same row layout for every
 * view type. Binding an entity into a SelectedListViewHolder fills in the cover, name, AI badge
 * and score count, and makes the row open the collection's detail screen. Every bind looks the
 * views up again with findViewById.
 */
package com.dorrerix.konwrhythm.library.selected

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.util.setVisible
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import com.dorrerix.konwrhythm.ui.AiImageView

/**
 * Rows of selected collections; subclasses pick the CollectionItemEntity out of their items.
 */
abstract class SelectedListAdapter<T> : BaseRecyclerViewAdapter<T>() {
    /**
     * viewType is ignored, so each row gets this layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SelectedListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.library_selected_list_item, parent, false)
        )
}

class SelectedListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(entity: CollectionItemEntity) {
        // Coil loads the cover asynchronously; the Selected placeholder shows while loading and
        // again if loading fails.
        itemView.findViewById<ImageView>(R.id.iv).load(entity.coverUrl) {
            placeholder(CollectionType.Selected.placeHolderImg)
            error(CollectionType.Selected.placeHolderImg)
        }
        itemView.findViewById<TextView>(R.id.tvName).text = entity.name
        itemView.findViewById<AiImageView>(R.id.ivAi).setVisible(entity.ai)
        // For example, a scoreCount of 12 shows "共12首".
        itemView.findViewById<TextView>(R.id.tvCount).text = "共${entity.scoreCount}首"
        itemView.setSafeOnClickListener {
            // The detail screen gets this bind's entity and is told it is a Selected collection.
            CollectionDetailBaseActivity.launch(itemView.context, entity, CollectionType.Selected)
        }
    }
}
