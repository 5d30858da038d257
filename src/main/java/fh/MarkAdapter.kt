package fh

import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.paint.PaintView
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.MarkTextLayout

/** A score page list whose pages can be marked. */
interface MarkAdapter {
    /** A bound page holder: its paint and text layers and their page numbers, index for index. */
    interface PageHolder {
        fun paintViews(): List<PaintView>

        fun textLayouts(): List<MarkTextLayout>

        fun pageIndices(): List<Int>
    }
}
