/*
 * Shows textbook collection items in a RecyclerView and sends taps on a cover to the selection
 * callback in edit mode, or to the detail screen otherwise. DiffUtil matches rows by id and
 * compares their contents with equals, so a new list whose entity differs, for example in isEdit
 * or isSelected, rebinds that row. A long press outside edit mode calls longClick with the item id
 * and logs an analytics event.
 */
package com.dorrerix.konwrhythm.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import com.dorrerix.konwrhythm.ui.ScoreCoverImageView
import com.dorrerix.konwrhythm.utils.UMengEvent

class TextbookAdapter(
    private val longClick: (id: String) -> Unit,
    private val select: (id: String, isSelected: Boolean) -> Unit
) : ListAdapter<CollectionItemEntity, TextbookAdapter.ViewHolder>(MUSIC_SCORE_COMPARATOR) {


    companion object {
        /**
         * Rows keep their identity through id, so a changed name or count counts as a content
         * change and the row is updated in place rather than replaced.
         */
        private val MUSIC_SCORE_COMPARATOR = object : DiffUtil.ItemCallback<CollectionItemEntity>() {
            override fun areItemsTheSame(
                oldItem: CollectionItemEntity,
                newItem: CollectionItemEntity
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CollectionItemEntity,
                newItem: CollectionItemEntity
            ): Boolean = oldItem == newItem

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.textbook_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every bind sets all views and listeners again, so a recycled holder keeps nothing from
         * the entity it showed before.
         */
        fun bind(entity: CollectionItemEntity) {
            itemView.apply {
                this.findViewById<TextView>(R.id.tvName).text = entity.name
                this.findViewById<ScoreCoverImageView>(R.id.iv_instrument)
                    .load(entity.coverUrl)

                // The select mark is shown only while the entity is in edit mode.
                this.findViewById<ImageView>(R.id.iv_select).apply {
                    setVisible(entity.isEdit)
                }
                // The selected state follows entity.isSelected as bound; a tap does not change it
                // here, only a new list does.
                this.findViewById<ImageView>(R.id.iv_select)
                    .isSelected = entity.isSelected

                this.findViewById<ScoreCoverImageView>(R.id.iv_instrument)
                    .setOnClickListener {
                        // The listener captures this bind's entity, so select gets the isSelected
                        // value as bound, not a flipped one.
                        if (entity.isEdit) {
                            select(entity.id, entity.isSelected)
                        } else {
                            CollectionDetailBaseActivity.launch(
                                itemView.context,
                                entity,
                                CollectionType.Textbook
                            )
                        }
                    }
                this.findViewById<ScoreCoverImageView>(R.id.iv_instrument)
                    .setOnLongClickListener {
                        // In edit mode a long press is consumed without any action; returning true
                        // keeps the click listener from also firing.
                        if (entity.isEdit) {
                            return@setOnLongClickListener true
                        }
                        longClick(entity.id)
                        itemView.context.UMengEvent("Home-LongTouch")
                        return@setOnLongClickListener true
                    }
                // Builds the count label from scoreCount, e.g. 12 gives "共12首".
                this.findViewById<TextView>(R.id.tvCount).text =
                    "共${entity.scoreCount}首"
            }
        }
    }


}
