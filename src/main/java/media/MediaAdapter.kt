/*
 * Binds each MediaInfo to a FragmentVideoDetailBinding page: the text fields, the avatar, the
 * player container and the comment button. All pages share one PlayerViewModel taken from the
 * hosting context, and each page's container calls it to play its own media. Comment taps go back
 * to the host through CommentHost. setItems replaces the whole list and rebinds every page.
 */
package media

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.databinding.FragmentVideoDetailBinding
import comment.CommentHost
import source.PageSource
import viewmodel.PlayerViewModel

/** The pages of the media list: each media with its player container, author, text and comment button. */
class MediaAdapter(
    private val context: Context,
    private val pageSource: PageSource,
    private val scoreId: String,
) : RecyclerView.Adapter<MediaAdapter.Holder>() {

    private val items = mutableListOf<MediaInfo>()
    /**
     * The context must be a ViewModelStoreOwner, such as an activity, or construction fails with a
     * ClassCastException. Every holder uses this one instance.
     */
    private val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[PlayerViewModel::class.java]

    class Holder(val binding: FragmentVideoDetailBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<MediaInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(FragmentVideoDetailBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val media = items[position]
        with(holder.binding) {
            tvAuthor.text = media.user.name
            tvAvatarName.text = media.name
            tvDes.setContentText(media.content)
            tvTag.text = media.tags.joinToString(" ") { "#" + it.topicName }
            // mediaTime is split as seconds: 125 gives 02:05. Minutes are not capped at an hour,
            // so 3725 gives 62:05.
            tvVideoDuration.text = "%02d:%02d".format(media.mediaTime / 60, media.mediaTime % 60)
            if (media.user.avatar.isNotEmpty()) avatar.load(media.user.avatar)
            mediaContainer.setPlayingMedia(media)
            // This is set on every bind so that a recycled container plays the media now bound to
            // it.
            mediaContainer.triggerPlayAction = { viewModel.play(media, mediaContainer) }
            iconComment.setOnClickListener { (context as? CommentHost)?.refreshComments() }
        }
    }
}
