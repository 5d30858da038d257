/*
 * A vertical topic list backed by a ListAdapter that diffs by topic id. A topic whose id is empty
 * or "0" counts as new and shows a tag unless setNewTagHidden turned tags off. Clicks reach the
 * registered listener with the topic and that new flag. While a finger is down, the parent is
 * asked not to take over the gesture, so the list keeps it.
 */
package com.dorrerix.konwrhythm.business.upload.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.data.entity.TopicDataEntity
import identity.StableIdGenerator
import keyboard.KeyboardInsetHolder

class TopicRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(ctx, attr, defStyle) {

    private val topicAdapter = TopicAdapter()

    private val linearLayoutManager = LinearLayoutManager(ctx)
    /**
     * Read at click time, so a listener set after binding still receives later clicks.
     */
    private var itemClickListener: ((TopicDataEntity, Boolean) -> Unit)? = null

    /**
     * Read in bind, so a change affects only rows bound afterwards; rows already shown keep their
     * current tag.
     */
    private var newTagHidden: Boolean = false

    init {
        setHasFixedSize(true)
        adapter = topicAdapter
        layoutManager = linearLayoutManager
        isNestedScrollingEnabled = false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // ACTION_DOWN blocks the parent from intercepting for this gesture. ACTION_UP and
        // ACTION_CANCEL release the block, so the parent can scroll again on the next gesture.
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<TopicDataEntity>) {
        // An empty list hides the whole view. submitList computes the diff against the previous
        // list asynchronously.
        visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        topicAdapter.submitList(data)
    }

    fun setOnTopicClickListener(block: (TopicDataEntity, Boolean) -> Unit) {
        itemClickListener = block
    }

    fun refreshAnchor() {
        // Rebinds only the first visible row.
        topicAdapter.notifyItemChanged(linearLayoutManager.findFirstVisibleItemPosition())
    }

    fun setNewTagHidden(isHidden: Boolean) {
        this.newTagHidden = isHidden
    }

    /** Keeps the list clear of the soft keyboard: its bottom padding follows the keyboard's height. */
    fun attachObserver(holder: KeyboardInsetHolder) {
        holder.addObserver { setPadding(paddingLeft, paddingTop, paddingRight, it) }
    }

    fun hideList() {
        visibility = View.GONE
    }

    inner class TopicAdapter : ListAdapter<TopicDataEntity, TopicViewHolder>(TopicDiffCallback()) {

        /**
         * Item ids come from generate applied to each topic's id string, so a topic keeps its id
         * as the list changes.
         */
        private val stableIdGenerator = StableIdGenerator()

        init {
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.topic_recycler_item, parent, false)
            return TopicViewHolder(view)
        }

        override fun getItemId(position: Int): Long {
            // Positions outside the current list fall back to the base adapter id.
            return if (position in 0 until itemCount) {
                val data = getItem(position)
                stableIdGenerator.generate(data.id)
            } else {
                super.getItemId(position)
            }
        }

        override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }


    inner class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: TopicDataEntity) {
            // Example: id "" or "0" is new; id "42" is not.
            val isNew = data.id.isEmpty() || data.id == "0"
            if (isNew && !newTagHidden) {
                itemView.findViewById<TextView>(R.id.tvNewTopic).visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so the topic text sits at the
                // same position on every row.
                itemView.findViewById<TextView>(R.id.tvNewTopic).visibility = View.INVISIBLE
            }
            itemView.findViewById<TextView>(R.id.topic_content).text = data.topicName

            // The click handler is rebound on every bind, so it always carries this row's current
            // topic and flag.
            itemView.setOnClickListener { onItemClick(data, isNew) }
        }

        private fun onItemClick(data: TopicDataEntity, isNew: Boolean) {
            itemClickListener?.invoke(data, isNew)
        }
    }

    /**
     * Two items are the same topic when their ids match. Their contents match only when the
     * entities are equal, and a mismatch triggers a rebind.
     */
    class TopicDiffCallback : DiffUtil.ItemCallback<TopicDataEntity>() {
        override fun areContentsTheSame(
            oldItem: TopicDataEntity,
            newItem: TopicDataEntity
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: TopicDataEntity,
            newItem: TopicDataEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
