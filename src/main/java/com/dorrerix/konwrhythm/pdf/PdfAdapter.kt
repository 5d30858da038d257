/*
 * Shows each page of an open PdfRenderer as one RecyclerView row, rendered to screen width, with
 * optional paint and text mark overlays loaded from MarkStorage for scoreId and the page index.
 * Every bind opens its page, renders it and attaches the shared click callback. Any failure in
 * that path is dropped, and the holder keeps what it showed before. Overlays appear only when both
 * the adapter's showMark flag and the score's showMarker setting are on; showMark() flips the flag
 * and rebinds every row.
 */
package com.dorrerix.konwrhythm.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MarkEntity
import com.dorrerix.konwrhythm.storage.MarkStorage
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil
import com.dorrerix.konwrhythm.utils.renderAndClose

import timber.log.Timber

class PdfAdapter(
    private val renderer: PdfRenderer,
    private val click: () -> Unit,
    var scoreId: String
) : RecyclerView.Adapter<PdfAdapter.ViewHolder>() {
    private var showMark = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Positions map one to one onto zero-based page indices, so an empty document gives an
        // empty list.
        return renderer.pageCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("onBindViewHolder position: $position $scoreId")
        try {
            // 打开指定页号的页面
            val page = renderer.openPage(position)
            val screenW = getScreenW(holder.itemView.context)
            // Null when no mark is stored for this page, which hides both overlays.
            val mark = MarkStorage.getMark(scoreId, position)
            holder.bind(page.renderAndClose(screenW), mark)
            holder.itemView.setOnClickListener {
                click()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each page is opened and rendered again,
     * not just its overlays.
     */
    fun showMark(isShow:Boolean){
        showMark = isShow
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's showMark flag and current scoreId.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(bitmap: Bitmap, markEntity: MarkEntity?) {
            Timber.d("pdfadatper bind:" + bitmap.allocationByteCount.toFloat() / (1024 * 1024) + "mb")
            val binding = itemView
            // 设置图像
            binding.findViewById<ImageView>(R.id.ivPdf).setImageBitmap(bitmap)
            // scoreId is var, so the showMarker setting is read for whichever score the adapter
            // holds at bind time.
            if (showMark && ScoreSettingUtil.get(scoreId).showMarker) {
                if (markEntity == null) {
                    binding.findViewById<ImageView>(R.id.ivPaintMark).gone()
                    binding.findViewById<ImageView>(R.id.ivTextMark).gone()
                } else {
                    // A mark entity with a null bitmap hides that view.
                    markEntity.getPaintBitmap()?.let {
                        binding.findViewById<ImageView>(R.id.ivPaintMark).visible()
                        binding.findViewById<ImageView>(R.id.ivPaintMark)
                            .setImageBitmap(it)
                    } ?: binding.findViewById<ImageView>(R.id.ivPaintMark).gone()
                    markEntity.getTextBitmap()?.let {
                        binding.findViewById<ImageView>(R.id.ivTextMark).visible()
                        binding.findViewById<ImageView>(R.id.ivTextMark)
                            .setImageBitmap(it)
                    } ?: binding.findViewById<ImageView>(R.id.ivTextMark).gone()
                }
            } else {
                binding.findViewById<ImageView>(R.id.ivPaintMark).gone()
                binding.findViewById<ImageView>(R.id.ivTextMark).gone()
            }
        }
    }
}
