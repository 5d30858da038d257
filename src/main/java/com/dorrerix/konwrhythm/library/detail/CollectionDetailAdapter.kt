/*
 * Binds collection detail rows in a RecyclerView. Each row shows an index, a name, a collect icon
 * that depends on the collection type, and a play/pause button. Playback state is held only in
 * playingId, which the owner sets through startPlay and stopPlay. Play taps only invoke the play
 * and stop callbacks, so a row's icon changes only after the owner calls back into startPlay or
 * stopPlay. Tapping the row itself opens the score.
 */
package com.dorrerix.konwrhythm.library.detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setVisible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.CollectionDetailEntity
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.business.score.pdf.PdfScoreActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import timber.log.Timber
import mapper.toDataEntity
import source.PageSource

class CollectionDetailAdapter(
    val collect: (id: String) -> Unit, val play: (entity: CollectionDetailEntity) -> Unit,//播放
    val stop: () -> Unit,                              // 停止
    val collectionEntity: CollectionItemEntity?, val type: CollectionType
) : BaseRecyclerViewAdapter<CollectionDetailEntity>() {

    /**
     * An empty string means nothing is playing. Otherwise it holds the libScoreId of the playing
     * entry.
     */
    private var playingId: String = ""

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: CollectionDetailEntity, position: Int) {
            val itemView = itemView
            Timber.d("CollectionDetail position:$entity")
            // The shown index is 1-based, so position 0 displays "1".
            itemView.findViewById<TextView>(R.id.tvIndex).text = (position + 1).toString()
            itemView.findViewById<TextView>(R.id.tvName).text = entity.name
            when (type) {
                CollectionType.Selected -> {
                    itemView.findViewById<ImageView>(R.id.ivCollect).apply {
                        // Collected rows get the collected icon and are disabled. Other rows are
                        // explicitly re-enabled, because a recycled view may still carry the
                        // disabled state of an earlier row.
                        if (entity.hasCollected) {
                            setImageResource(R.drawable.collection_detail_collected_ic)
                            isEnabled = false
                        } else {
                            setImageResource(R.drawable.collection_detail_collect_ic)
                            isEnabled = true
                        }
                        setSafeOnClickListener { collect(entity.libScoreId) }
                    }
                }

                CollectionType.Textbook -> {
                    itemView.findViewById<ImageView>(R.id.ivCollect).apply {
                        // Textbook collections hide the collect icon. Other types leave it as
                        // inflated.
                        gone()
                    }
                }

                else -> {}
            }
            itemView.findViewById<ImageView>(R.id.iv_play).apply {
                // The play button is shown only when midUrl is non-empty.
                setVisible(entity.midUrl.isNotEmpty())
                // There are three cases. If nothing is playing, this entry plays. If this entry is
                // the one playing, it stops. If another entry is playing, that one is stopped
                // first and then this one plays.
                setSafeOnClickListener {
                    //  播放音频
                    if (playingId.isEmpty()) play(entity)
                    else if (entity.libScoreId == playingId) stop()
                    else {
                        stop()
                        play(entity)
                    }

                }
                // The icon is set on every bind so recycled rows never keep a stale pause icon.
                if (entity.libScoreId == playingId) setImageResource(R.drawable.collection_detail_pause_ic)
                else setImageResource(R.drawable.collection_detail_play_ic)
            }
            itemView.setSafeOnClickListener {     // 进入乐谱
                // Smart scores open in SmartScoreActivity and all others open in PdfScoreActivity,
                // both opened from the collection detail.
                val score = entity.toMusicScoreEntity().toDataEntity()            // 乐谱
                // Smart scores receive the converted score under "EXTRA_ENTITY", with the page
                // source written into the intent. PDF scores get the same score and source through
                // createIntent.
                itemView.context.startActivity(if (entity.smartScore) Intent(itemView.context, SmartScoreActivity::class.java).apply {
                    putExtra("EXTRA_ENTITY", score)
                    PageSource.putTo(this, PageSource.collectionDetail)
                } else PdfScoreActivity.createIntent(itemView.context, score, PageSource.collectionDetail))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collection_detail,
            parent,
            false)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position], position)
    }

    fun startPlay(id: String) {
        playingId = id
        // The whole list is redrawn because both the previously playing row and the new one need
        // their icons updated.
        notifyDataSetChanged()
    }

    fun stopPlay() {
        playingId = ""
        notifyDataSetChanged()
    }

}
