package com.dorrerix.konwrhythm.testing

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import com.lowagie.text.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

/**
 * The device's PDF engine (pdfium, behind PdfRenderer's PdfProcessor), which Robolectric lacks: the
 * document is read with OpenPDF (pages and their sizes in points); a rendered page is blank paper,
 * its content is not drawn. Used with @Config(shadows = [ScanPdfProcessorShadow::class]).
 */
@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ScanPdfProcessorShadow {

    private var pageSizes = listOf<Pair<Int, Int>>()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val reader = try {
            PdfReader(FileInputStream(input.fileDescriptor))
        } catch (e: Exception) {
            throw IOException("file not in PDF format or corrupted", e)
        }
        pageSizes = (1..reader.numberOfPages).map {
            reader.getPageSize(it).let { size -> size.width.toInt() to size.height.toInt() }
        }
        reader.close()
    }

    @Implementation
    fun getNumPages() = pageSizes.size

    @Implementation
    fun getPageWidth(page: Int) = pageSizes[page].first

    @Implementation
    fun getPageHeight(page: Int) = pageSizes[page].second

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forPrint: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    @Implementation
    fun retainPage(page: Int) {
    }

    @Implementation
    fun releasePage(page: Int) {
    }

    @Implementation
    fun ensurePdfDestroyed() {
    }
}
