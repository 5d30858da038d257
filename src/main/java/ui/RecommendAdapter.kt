/*
 * Binds recommended-app entries to inflated card views and forwards taps. Entries reach the
 * adapter through ListAdapter submission, and the Diff callback works out which cards changed.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.recommend.RecommendEntity

/** The "More apps" cards, one page each; a tap hands the card's app to [onSelect]. */
class RecommendAdapter(private val onSelect: (RecommendEntity) -> Unit) :
    ListAdapter<RecommendEntity, RecommendAdapter.Holder>(Diff) {

    /**
     * The holder looks up the card's four views once, when it is created, so binding only has to
     * set them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val background: ImageView = view.findViewById(R.id.iv_app_bg)
        val icon: ImageView = view.findViewById(R.id.iv_app_icon)
        val name: TextView = view.findViewById(R.id.tv_app_name)
        val content: TextView = view.findViewById(R.id.tv_app_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_recommend, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = getItem(position)
        holder.background.load(entity.appVerticalBgImage)
        holder.icon.load(entity.appIcon)
        holder.name.text = entity.appName
        // An empty vertical text falls back to the general content, so "" shows appContent instead
        // of a blank line.
        holder.content.text = entity.appVerticalContent.ifEmpty { entity.appContent }
        // The listener is set again on each bind and captures this entity, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener { onSelect(entity) }
    }

    private object Diff : DiffUtil.ItemCallback<RecommendEntity>() {
        /**
         * Two entries are the same card when their cardId matches, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: RecommendEntity, newItem: RecommendEntity) = oldItem.cardId == newItem.cardId
        /**
         * A card is redrawn only when the entities are not equal by equals.
         */
        override fun areContentsTheSame(oldItem: RecommendEntity, newItem: RecommendEntity) = oldItem == newItem
    }
}
