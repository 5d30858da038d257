/*
 * Both hosts build one panel for each view binding and call load whenever the media should change.
 * load empties the list at once and then fills it from the server's first page, while the send
 * listener puts each newly posted comment at the top. The items live only in the adapter's list,
 * and show() must follow every change to it so that the list, the count and the empty view agree.
 * Requests run in the fragment's lifecycleScope, so they end when the fragment does.
 */
package comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.launchSafely
import com.dorrerix.konwrhythm.data.entity.CommentEntity
import com.dorrerix.konwrhythm.data.entity.CommentListPageEntity
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.databinding.FragmentMediaCommentBinding
import com.dorrerix.konwrhythm.databinding.ItemCommentContentBinding
import com.dorrerix.network.Network

/**
 * The comments of one media in a comment fragment or dialog: the server's first page, their count,
 * and the editor that posts a new one.
 */
class CommentPanel(private val fragment: Fragment, private val binding: FragmentMediaCommentBinding) {
    private val adapter = Adapter()
    private var media: MediaInfo? = null

    init {
        binding.commentList.layoutManager = LinearLayoutManager(fragment.requireContext())
        binding.commentList.adapter = adapter
        binding.actionTextField.updateSendVisible(true)
        binding.actionTextField.setOnSendListener { content, done ->
            val mediaId = media?.id
            // An empty text, or no media loaded yet, reports failure to the editor through
            // done(false) and sends no request.
            if (content.isEmpty() || mediaId == null) {
                done(false)
                return@setOnSendListener
            }
            // Any failure of the request also ends with done(false); done(true) is reached only
            // after the new comment is listed.
            fragment.lifecycleScope.launchSafely(onError = { done(false) }) {
                val comment = Network.post<CommentEntity>("/media/comment/add", mapOf("mediaId" to mediaId, "content" to content))
                // The new comment goes to the top, so a count of 12 becomes 13.
                adapter.items.add(0, comment)
                show()
                done(true)
            }
        }
    }

    fun load(media: MediaInfo?) {
        this.media = media
        adapter.items.clear()
        // Clearing and showing before the request removes the old media's comments at once; a null
        // media leaves the list empty with the empty view shown.
        show()
        media ?: return
        fragment.lifecycleScope.launchSafely {
            val page = Network.get<CommentListPageEntity>("/media/comment/list", mapOf("mediaId" to media.id, "page" to 1))
            // An answer for a media that was replaced while the request ran is dropped, so a slow
            // reply cannot overwrite the newer list; the identity check matches only the exact
            // object passed to load.
            if (this@CommentPanel.media !== media) return@launchSafely
            adapter.items.clear()
            adapter.items.addAll(page.list.map { it.comment })
            show()
        }
    }

    fun hideKeyboard() = binding.actionTextField.hideKeyboard()

    private fun show() {
        adapter.notifyDataSetChanged()
        // The count is of the items held here, the first page plus any posted comments, not a
        // total from the server.
        binding.commentCount.text = adapter.items.size.toString()
        binding.commentEmpty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    private class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        val items = mutableListOf<CommentEntity>()

        class Holder(val binding: ItemCommentContentBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCommentContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comment = items[position]
            with(holder.binding) {
                nameText.text = comment.user.name
                bodyText.text = comment.content
                timeText.text = comment.time
                countText.text = comment.likes.toString()
                if (comment.user.avatar.isNotEmpty()) avatar.loadImage(comment.user.avatar)
            }
        }
    }
}
