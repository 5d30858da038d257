/*
 * Renders practice history as a summary header at position 0, followed by dataList items that are
 * each a day entry or a paging load-state footer, so each data index is the adapter position minus
 * one. View types are the layout resource IDs themselves, which lets onCreateViewHolder choose a
 * holder by matching against those IDs. The header reads mDataHeader and isLand, and setHeader and
 * setOrientation change these and then redraw every row.
 */
package com.dorrerix.konwrhythm.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.Paging
import com.dorrerix.konwrhythm.entity.PracticeDayItemEntity
import com.dorrerix.konwrhythm.ui.pagingloadstate.LoadStateViewHolder
import com.dorrerix.konwrhythm.utils.parseRecord
import com.dorrerix.konwrhythm.utils.parseSec

class PracticeAdapter(var isLand: Boolean) :
    BaseRecyclerViewAdapter<Paging<PracticeDayItemEntity>>() {
    /**
     * Holds the total seconds and the day count shown in the header; until setHeader is called the
     * header is bound from (0, 0).
     */
    private var mDataHeader: Pair<Long, Int> = Pair(0L, 0)

    /**
     * Layout IDs serve as unique view types without a separate set of constants; any position past
     * 0 is looked up at position - 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.practice_header_view_item
            else -> when (dataList[position - 1]) {
                is Paging.Entity -> R.layout.item_practice
                is Paging.LoadState -> R.layout.load_state_footer_view_item
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.practice_header_view_item -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(viewType, parent, false)
                )
            }
            R.layout.load_state_footer_view_item -> {
                LoadStateViewHolder.create(
                    parent = parent
                )
            }
            else -> {
                ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_practice, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewType always maps position 0 to the header layout.
        if (position == 0) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.bind()
        } else {
            val item = dataList[position - 1]
            when (item) {
                is Paging.Entity -> {
                    (holder as ViewHolder).bind(item.entity, position)
                }
                is Paging.LoadState -> {
                    (holder as LoadStateViewHolder).bind(item.entity, -1)
                }
            }
        }

    }

    fun setHeader(sec: Long, day: Int) {
        mDataHeader = Pair(sec, day)
        // notifyDataSetChanged rebinds every row, not just the header.
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: PracticeDayItemEntity, pos: Int) {
            itemView.apply {
                findViewById<TextView>(R.id.tv_name).run {
                    text = item.date
                }
                findViewById<TextView>(R.id.tv_records).run {
                    text = parseRecord(item.practiceList)
                }
            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            // The first value is shown before the hour label and the second before the minute
            // label.
            val dataPair = parseSec(mDataHeader.first)
            val h = dataPair.first
            val m = dataPair.second
            itemView.apply {
                findViewById<TextView>(R.id.tv_time_value).run {
                    val spannableString = SpannableStringBuilder()
                    spannableString.append(h.toString())
                    // Kotlin evaluates arguments left to right, so the start is the length before
                    // the label is appended and the end is the length after, and the 30 px span
                    // covers only the label. For example, h = 2 gives "2小时" with the span on [1,
                    // 3), and the digits keep the TextView's own size.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(30),
                        spannableString.length,
                        spannableString.append("小时").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.append(m.toString())
                    // Follows the same pattern for minutes; h = 2 and m = 15 give "2小时15分钟", with
                    // this span on [5, 7).
                    spannableString.setSpan(
                        AbsoluteSizeSpan(30),
                        spannableString.length,
                        spannableString.append("分钟").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    text = SpannedString(spannableString)
                }
                findViewById<TextView>(R.id.tv_day_value).run {
                    val spannableString = SpannableStringBuilder()
                    spannableString.append(mDataHeader.second.toString())
                    // Only the day label is resized; 12 days gives "12天" with the span on [2, 3).
                    spannableString.setSpan(
                        AbsoluteSizeSpan(30),
                        spannableString.length,
                        spannableString.append("天").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    text = SpannedString(spannableString)
                }
                findViewById<ImageView>(R.id.iv_top_bg).run {
                    // The background is read from isLand at bind time, so a change shows only
                    // after the rebind that setOrientation triggers.
                    setImageResource(
                        if (isLand) {
                        R.drawable.practice_top_bg_land
                    } else {
                        R.drawable.practice_top_bg
                    })
                }
            }
        }
    }

    fun setOrientation(isLand: Boolean) {
        this.isLand = isLand
        notifyDataSetChanged()
    }

}
