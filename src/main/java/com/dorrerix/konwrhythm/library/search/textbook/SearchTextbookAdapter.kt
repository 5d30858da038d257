/*
 * Lists textbook search results. Each row shows a cover, a name, a score count and a collect
 * button, plus a horizontal nested list of the matching scores. Tapping the collect button posts a
 * CollectTextbookEvent on the default EventBus. Tapping the row opens the textbook's detail
 * screen. Tapping a nested score calls clickScore with that score and its textbook.
 */
package com.dorrerix.konwrhythm.library.search.textbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.entity.SearchCollectionEntity
import com.dorrerix.konwrhythm.entity.SearchCollectionScoreEntity
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import kotlinx.android.synthetic.main.search_textbook_item.view.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SearchTextbookAdapter(val clickScore: (score: SearchCollectionScoreEntity, textbook: CollectionItemEntity) -> Unit) :
    BaseRecyclerViewAdapter<SearchCollectionEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_textbook_item,
                parent,
                false
            )
        ).apply {
            // The nested layout manager and score adapter are created once per holder. When a
            // holder is recycled, bind only swaps the data in the existing score adapter.
            itemView.recyclerView.let {
                it.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                it.adapter = SearchTextbookScoreAdapter()
            }
        }
    }

    /**
     * The casts assume dataList holds only SearchCollectionEntity items and that every holder
     * comes from this adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position] as SearchCollectionEntity)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(entity: SearchCollectionEntity) {
            Timber.d("searchTextbookAdapter bind $entity")
            entity.collection.let {
                itemView.iv_instrument.load(it.coverUrl)
                itemView.tv_name.text = it.name
                itemView.tv_count.text = "教材   共${it.scoreCount}首"
                itemView.tv_collecting.let { collectingBtn ->
                    collectingBtn.setCollected(it.hasCollect)
                    // Listeners are set again on every bind, so a recycled row posts the id of the
                    // textbook it currently shows, not an earlier one.
                    collectingBtn.setOnClickListener { c ->
                        EventBus.getDefault()
                            .post(CollectTextbookEvent(it.id))
                    }
                }
                itemView.setOnClickListener { v ->
                    CollectionDetailBaseActivity.launch(
                        itemView.context,
                        it,
                        CollectionType.Textbook
                    )
                }
            }
            // When a textbook has no matching scores, the group is hidden and setData is skipped.
            // The nested adapter then keeps its old list, but that list is not visible.
            itemView.scoreGroup.setVisible(entity.scoreList.isNotEmpty())
            if (entity.scoreList.isNotEmpty()) {
                (itemView.recyclerView.adapter as SearchTextbookScoreAdapter).setData(entity.scoreList) {
                    // Here `it` is the tapped score, and it is passed to clickScore together with
                    // the textbook from this row.
                    clickScore(it, entity.collection)
                }
            }
        }
    }
}
