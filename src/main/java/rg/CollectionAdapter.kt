package rg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.databinding.ItemCollectionDetailBinding

/**
 * The scores of a collection: a tap on a row opens the score, the play button plays its MIDI or
 * stops the one playing. [onLoadMore] is asked for more when the last row shows and more exist.
 */
class CollectionAdapter(
    private val context: Context,
    private val onItemClick: (MusicScoreEntity) -> Unit,
    private val onPlay: (MusicScoreEntity) -> Unit,
    private val onPausePlay: () -> Unit,
    private val onLoadMore: () -> Unit,
) : RecyclerView.Adapter<CollectionAdapter.Holder>() {

    class Holder(val binding: ItemCollectionDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private val list = mutableListOf<MusicScoreEntity>()
    private var hasMore = false
    private var playingId: String? = null

    fun setData(scores: List<MusicScoreEntity>, hasMore: Boolean) {
        list.clear()
        list.addAll(scores)
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /** Shows the score [libScoreId] as playing. */
    fun markPlaying(libScoreId: String) {
        playingId = libScoreId
        notifyDataSetChanged()
    }

    fun clearPlaying() {
        playingId = null
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCollectionDetailBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val score = list[position]
        val playing = score.libScoreId == playingId
        holder.binding.tvTitle.text = score.name
        holder.binding.tvContent.text = score.subtitle
        holder.binding.itemView.load(score.coverUrl)
        holder.binding.itemSong.isSelected = playing
        holder.binding.itemSong.setOnClickListener { if (playing) onPausePlay() else onPlay(score) }
        holder.binding.root.setOnClickListener { onItemClick(score) }
        if (hasMore && position == list.size - 1) onLoadMore()
    }
}
