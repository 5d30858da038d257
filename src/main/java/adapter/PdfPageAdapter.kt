package adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MZoomPdfItemLayout
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.paint.PaintView
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.MarkTextLayout
import fh.MarkAdapter
import pdfconfig.PageMode
import qi.MarkRepository
import kotlin.math.roundToInt

/**
 * The pages of a PDF score: one page per item, or two side by side in double-page mode. Pages are
 * rendered from the shared renderer when bound; the renderer opens one page at a time. Each page
 * carries its mark layers, which show the saved marks of the score [scoreId] or take new ones.
 */
class PdfPageAdapter(
    private val scoreId: String,
    private var doublePage: Boolean,
    private val onPageClick: () -> Unit
) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>(), MarkAdapter {

    private var renderer: PdfRenderer? = null
    private var mode = PageMode.SCROLL
    private var showMarks = true
    private var editing = false

    fun setRenderer(renderer: PdfRenderer) {
        this.renderer = renderer
        notifyDataSetChanged()
    }

    fun updateMode(mode: PageMode, doublePage: Boolean, portrait: Boolean) {
        this.mode = mode
        this.doublePage = doublePage
        notifyDataSetChanged()
    }

    /** Shows or hides the saved marks; [edit] (when given) lets the pages take touches for marking. */
    fun setMarkState(status: Boolean, edit: Boolean?) {
        showMarks = status
        edit?.let { editing = it }
        // Rebinds the pages in their own holders, which keep their positions, so a mark session
        // can take the bound pages at once (after notifyDataSetChanged they are found only after the next layout).
        notifyItemRangeChanged(0, itemCount, MARK_STATE)
    }

    fun showMarks(show: Boolean) = setMarkState(show, null)

    private fun pageCount() = renderer?.pageCount ?: 0

    // In double-page mode the last item holds one page when the count is odd.
    override fun getItemCount(): Int = if (doublePage) (pageCount() + 1) / 2 else pageCount()

    override fun getItemViewType(position: Int): Int = if (doublePage) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val layout = if (viewType == 2) R.layout.pdf_double_page_item else R.layout.pdf_single_page_item
        return PageHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val width = holder.itemView.resources.displayMetrics.widthPixels
        // Page-turn items fill the list so each turn shows exactly one item.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (mode == PageMode.SCROLL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        holder.pages.clear()
        if (doublePage) {
            holder.bindPage(holder.itemView.findViewById(R.id.left_item), position * 2, width / 2)
            holder.bindPage(holder.itemView.findViewById(R.id.right_item), position * 2 + 1, width / 2)
        } else {
            holder.bindPage(holder.itemView, position, width)
        }
    }

    private companion object {
        const val MARK_STATE = "markState"
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view), MarkAdapter.PageHolder {
        // The pages bound to this item with their page numbers.
        val pages = mutableListOf<Pair<View, Int>>()

        override fun paintViews(): List<PaintView> = pages.map { it.first.findViewById(R.id.pdf_paint_layout) }

        override fun textLayouts(): List<MarkTextLayout> = pages.map { it.first.findViewById(R.id.page_graffiti) }

        override fun pageIndices(): List<Int> = pages.map { it.second }

        fun bindPage(page: View, index: Int, width: Int) {
            if (index >= pageCount()) {
                page.visibility = View.INVISIBLE
                return
            }
            page.visibility = View.VISIBLE
            pages.add(page to index)
            (page as MZoomPdfItemLayout).apply {
                setEdit(editing)
                setScrollMode(if (mode == PageMode.SCROLL) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL)
                setMyOnClickListener { onPageClick() }
            }
            page.findViewById<ImageView>(R.id.pdf_page_image).setImageBitmap(render(index, width))
            // Saved marks show on their layers; while marking the layers start empty.
            val mark = if (showMarks && !editing) MarkRepository.get(scoreId, index) else null
            page.findViewById<View>(R.id.pdf_paint_layout).foreground = mark?.paintBitmap?.let { BitmapDrawable(page.resources, it) }
            page.findViewById<View>(R.id.page_graffiti).foreground = mark?.textBitmap?.let { BitmapDrawable(page.resources, it) }
        }

        // White page at [width] px wide, keeping the page's aspect ratio.
        private fun render(index: Int, width: Int): Bitmap? {
            val renderer = renderer ?: return null
            return synchronized(renderer) {
                renderer.openPage(index).use { page ->
                    val height = (width * page.height.toFloat() / page.width).roundToInt()
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    }
}
