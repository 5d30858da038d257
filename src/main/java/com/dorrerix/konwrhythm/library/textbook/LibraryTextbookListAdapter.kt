/*
 * Adapter for the horizontal list inside one series row. Each cell shows a cover image, the name,
 * an AI badge and a score count. Tapping anywhere on the cell opens CollectionDetailBaseActivity
 * with the entity and CollectionType.Textbook. Data comes only from the parent row adapter, which
 * calls setData on it.
 */
package com.dorrerix.konwrhythm.library.textbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import kotlinx.android.synthetic.main.library_textbook_list_item.view.*

class LibraryTextbookListAdapter : BaseRecyclerViewAdapter<CollectionItemEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.library_textbook_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position])
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: CollectionItemEntity) {
            itemView.apply {
                // The same default cover drawable is shown while the image loads and when loading
                // fails.
                iv.load(entity.coverUrl) {
                    placeholder(R.drawable.library_textbook_item_cover_default)
                    error(R.drawable.library_textbook_item_cover_default)
                }

                tvName.text = entity.name
                // The AI badge's visibility follows entity.ai.
                ivAi.setVisible(entity.ai)

                // Builds the count label from scoreCount, so a scoreCount of 12 gives "共12首".
                tvCount.text = "共${entity.scoreCount}首"
                // The listener is set on the whole itemView, so a tap anywhere in the cell opens
                // the detail screen.
                setSafeOnClickListener {
                    CollectionDetailBaseActivity.launch(context, entity, CollectionType.Textbook)
                }
            }
        }
    }

}
