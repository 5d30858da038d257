/*
 * Shows music scores and an add tile in a RecyclerView backed by a list of MusicScoreUiModel
 * values. getItemViewType maps each model to a layout id, onCreateViewHolder inflates a holder
 * from that id, and onBindViewHolder fills it. User actions leave the adapter through the
 * constructor callbacks: tapping the add tile, long-pressing a score, toggling selection in edit
 * mode, or opening a score's detail otherwise. The DiffUtil comparator matches scores by id and
 * treats any two add tiles as the same item.
 */
package com.dorrerix.konwrhythm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.entity.MusicScoreUiModel
import com.dorrerix.konwrhythm.ui.AiImageView
import com.dorrerix.konwrhythm.ui.ScoreCoverImageView
import com.dorrerix.konwrhythm.utils.UMengEvent
import timber.log.Timber

class MusicScoreAdapter(
    private val clickImport: () -> Unit,
    private val longClick: (String) -> Unit,
    private val select: (String, Boolean) -> Unit,
    private val goDetail: (MusicScoreEntity) -> Unit
) : ListAdapter<MusicScoreUiModel, RecyclerView.ViewHolder>(MUSIC_SCORE_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so the add layout can be inflated straight from
        // viewType; every other type gets the score item layout.
        return if (viewType == R.layout.music_score_add_item) {
            AddViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.music_score_item, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(val uiModel = getItem(position)) {
            is MusicScoreUiModel.Entity -> R.layout.music_score_item
            is MusicScoreUiModel.Add -> R.layout.music_score_add_item
            // A null item has no layout and throws here, while onBindViewHolder skips null
            // silently.
            null -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val uiModel = getItem(position)) {
            is MusicScoreUiModel.Entity -> {
                val entity = uiModel.entity
                (holder as ViewHolder).apply {
                    bind(entity)
                }
            }
            is MusicScoreUiModel.Add -> {
                // The listener is set again on every bind and only calls clickImport.
                holder.itemView.findViewById<ImageView>(R.id.content_view_add).setOnClickListener {
                    clickImport()
                }
            }
            null -> {}
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: MusicScoreEntity) {
            with(itemView) {
                findViewById<TextView>(R.id.tv_file_name).apply {
                    text = entity.name
                }
                findViewById<TextView>(R.id.tv_name).apply {
                    text = entity.name
                }
                findViewById<ImageView>(R.id.iv_instrument).apply {
                    // The cover is requested asynchronously through Coil's shared loader, with
                    // coverUrl as the source and this view as the target.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context).data(entity.coverUrl).target(this).build()
                    )
                }
                findViewById<ImageView>(R.id.iv_select).apply {
                    // The select marker shows only in edit mode, and its selected state follows
                    // the entity's flag.
                    setVisible(entity.isEdit)
                    isSelected = entity.isSelected
                }
                findViewById<AiImageView>(R.id.ivAi).apply {
                    setVisible(entity.smartScore)
                }

                // Same view id as the cover above, looked up as ScoreCoverImageView. In edit mode
                // a tap passes the id and the current selection state to select; otherwise it
                // opens the detail.
                findViewById<ScoreCoverImageView>(R.id.iv_instrument).setOnClickListener {
                    if (entity.isEdit) {
                        select(entity.id, entity.isSelected)
                    } else {
                        goDetail(entity)
                    }
                }

                findViewById<ScoreCoverImageView>(R.id.iv_instrument).setOnLongClickListener {
                    // In edit mode a long press is consumed by returning true and does nothing
                    // else; otherwise it reports the id and logs the "Home-LongTouch" event.
                    if (entity.isEdit) return@setOnLongClickListener true
                    longClick(entity.id)
                    context.UMengEvent("Home-LongTouch")
                    true
                }
            }
        }
    }

    /**
     * Holds no views of its own; the add tile's listener is attached through itemView in
     * onBindViewHolder.
     */
    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private val MUSIC_SCORE_COMPARATOR = object : DiffUtil.ItemCallback<MusicScoreUiModel>() {
            override fun areItemsTheSame(
                oldItem: MusicScoreUiModel,
                newItem: MusicScoreUiModel
            ): Boolean {
                // && binds tighter than ||, so the result is true for two Entity models with equal
                // ids, or for two Add models.
                return oldItem is MusicScoreUiModel.Entity && newItem is MusicScoreUiModel.Entity
                        && oldItem.entity.id == newItem.entity.id
                        || oldItem is MusicScoreUiModel.Add && newItem is MusicScoreUiModel.Add
            }

            override fun areContentsTheSame(
                oldItem: MusicScoreUiModel,
                newItem: MusicScoreUiModel
            ): Boolean {
                // The logging runs only for pairs of entities. The result comes from
                // MusicScoreUiModel's equals, so any difference it detects, such as a changed
                // isSelected, makes the row bind again.
                if (oldItem is MusicScoreUiModel.Entity && newItem is MusicScoreUiModel.Entity) {
                    Timber.d("oldItem name: ${oldItem.entity.name}")
                    Timber.d("newItem name: ${newItem.entity.name}")
                }
                return oldItem == newItem
            }
        }
    }
}
