/*
 * Renders a ranked list of hot search words, each row showing its 1-based rank on a colored badge
 * beside the word. The first three ranks get their own badge colors and every later rank shares
 * one. Tapping a row hands the word to clickItem and then logs an analytics event tagged with that
 * rank.
 */
package com.dorrerix.konwrhythm.library.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.hot_words_item.view.*

class HotWordAdapter(
    val clickItem: (
        String
    ) -> Unit
) : BaseRecyclerViewAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hot_words_item, parent, false)
        return ViewHolder(view)
    }

    // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position], position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(name: String, position: Int) {
            // Color depends only on position, e.g. position 1 gets the second color and position 7
            // the shared fallback.
            val color = when (position) {
                0 -> "#FF6863".toColor()
                1 -> "#FF8B54".toColor()
                2 -> "#FFBE2E".toColor()
                else -> "#E4B885".toColor()
            }
            itemView.ivNumberBg.setColorFilter(color)
            itemView.tvNumber.text = "${position + 1}"
            itemView.tvName.text = name
            itemView.setSafeOnClickListener {
                clickItem(name)
                // The event action carries the rank, so the row at position 0 reports Trend1.
                itemView.context.UMengEvent(
                    "Lib-Search-Trend",
                    mapOf("Action" to "Trend${position + 1}")
                )
            }
        }
    }
}
