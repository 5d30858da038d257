/*
 * Shows a practice header followed by the practised scores in one list. Adapter position 0 is the
 * header, and each later position maps one lower into items. The header reads the fields seconds,
 * days and isLand; showStats and setLandscape change them and then redraw only position 0.
 * setItems swaps the rows and redraws everything.
 */
package mg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.PracticeItemEntity
import com.dorrerix.konwrhythm.utils.parseSec

/**
 * Position 0 is the header with the practice totals, then one row per practised score; a tap on a
 * row hands its item to onClick.
 */
class PracticeAdapter(
    private var isLand: Boolean,
    private val onClick: (PracticeItemEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var seconds = 0L

    private var days = 0

    private var items: List<PracticeItemEntity> = emptyList()

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates viewType directly.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.practice_header_view_item else R.layout.item_practice

    /**
     * The count is one more than the rows, for the header, so an empty list still shows the
     * header.
     */
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            if (position == 0) {
                // The first two parts returned by parseSec are shown as hours and minutes, with
                // the 小时 and 分钟 units appended.
                val (h, m) = parseSec(seconds)
                findViewById<TextView>(R.id.tv_time_value).text = "${h}小时${m}分钟"
                findViewById<TextView>(R.id.tv_day_value).text = "${days}天"
                findViewById<ImageView>(R.id.iv_top_bg)
                    .setImageResource(if (isLand) R.drawable.practice_top_bg_land else R.drawable.practice_top_bg)
            } else {
                // Position 1 reads items[0].
                val item = items[position - 1]
                findViewById<TextView>(R.id.tv_name).text = item.scoreName
                findViewById<TextView>(R.id.tv_records).text = item.practiceTime
                // The listener is replaced on every bind so that a recycled row reports the item
                // it now shows.
                setOnClickListener { onClick(item) }
            }
        }
    }

    /** The header's totals: seconds practised and days with practice. */
    fun showStats(seconds: Long, days: Int) {
        this.seconds = seconds
        this.days = days
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PracticeItemEntity>) {
        // The adapter keeps the caller's list itself, not a copy.
        this.items = items
        notifyDataSetChanged()
    }

    /** The header's background follows the orientation. */
    fun setLandscape(isLand: Boolean) {
        this.isLand = isLand
        notifyItemChanged(0)
    }
}
