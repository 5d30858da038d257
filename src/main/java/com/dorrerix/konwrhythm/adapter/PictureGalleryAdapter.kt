/*
 * Lays out a picture gallery as a spacer view at each end, a header holding the add button at
 * position 1, and picture cards between them, so getItemCount reports two more rows than dataList
 * holds. Spacer widths come from sideMargin, which takes a height-scaled content width from the
 * screen width and splits what is left. Spacers are kept in footers so that setMargin can resize
 * them once pageHeight and isChanged have been set. Card and header clicks go out through
 * onItemClick, delete and add.
 */
package com.dorrerix.konwrhythm.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.dorrerix.base.utils.setSafeOnClickListener
import app.util.setWidth
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import com.dorrerix.konwrhythm.entity.PictureGalleryEntity
import java.io.File
import timber.log.Timber

class PictureGalleryAdapter(val delete: (Int) -> Unit, val context: Context, val add: () -> Unit) :
    BaseRecyclerViewAdapter<PictureGalleryEntity>() {
    private val TYPE_NORMAL = 1
    private val TYPE_PADDING = 2
    private var TYPE_HEADER = 0

    var isChanged = false

    var pageHeight = 0

    var footers: MutableList<View> = mutableListOf<View>()

    /**
     * The checks run in order, so an empty dataList gives itemCount 2, position 1 passes the
     * last-position test first and becomes a spacer, and no header is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == itemCount - 1) {
            TYPE_PADDING
        } else if (position == 1) {
            TYPE_HEADER
        } else {
            TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PADDING) {
            val view = View(parent.context)
            // The parent's height when the holder is created sets the width; an unmeasured parent
            // has height 0, giving half the screen width minus 12.
            val margin = sideMargin(parent.height)
            val lp: RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(
                    margin, ViewGroup.LayoutParams.MATCH_PARENT
                )
            view.layoutParams = lp
            // Every spacer created is kept here, so setMargin resizes all of them.
            footers.add(view)
            return PaddingHolder(view)
        } else if (viewType == TYPE_HEADER) {
            return HeaderHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_picgallery_header, parent, false)
                    .apply {
                        findViewById<View>(R.id.vi_add).setOnClickListener {
                            add()
                        }
                    }
            )
        }
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_picgallery, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Only picture rows need data; the header and spacers are static. The index passed
                // on, position - 1, is the one the delete callback later receives.
                holder.bind(dataList[position - 1], position - 1)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: PictureGalleryEntity, position: Int) {
            itemView.apply {
                val imgView = findViewById<ImageView>(R.id.img_content)
                val file = File(entity.filePath)
                Coil.imageLoader(imgView.context).enqueue(
                    ImageRequest.Builder(imgView.context)
                        .data(file)
                        .target(imgView).build()
                )

                val editBtn = findViewById<ImageView>(R.id.img_edit)
                // Does nothing unless onItemClick has been assigned.
                editBtn.setSafeOnClickListener { onItemClick?.invoke(entity) }

                val deleteBtn = findViewById<ImageView>(R.id.img_delete)
                deleteBtn.setSafeOnClickListener { delete(position) }
            }
        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class PaddingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var onItemClick: ((PictureGalleryEntity) -> Unit)? = null

    /**
     * Returns half of the screen width left after content = pageHeight × 0.705, minus 12 px; e.g.
     * width 1080 and pageHeight 1000 give content 705, space 375, 187 after truncation, and margin
     * 175. If content is wider than the screen the margin is negative.
     */
    private fun sideMargin(pageHeight: Int): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val width: Int = dm.widthPixels
        val ratio = 0.705
        val content = pageHeight * ratio
        val space = width - content
        val margin = (space / 2).toInt() - 12
        Timber.d("with:$width margin:$margin vw:$pageHeight")
        return margin
    }

    /**
     * Uses the pageHeight field, not a parent height, so callers set pageHeight and isChanged
     * first; with isChanged false nothing is resized.
     */
    fun setMargin() {
        if (isChanged) {
            footers.forEach {
                val margin = sideMargin(pageHeight)
                it.setWidth(margin)
            }
        }
    }
}
