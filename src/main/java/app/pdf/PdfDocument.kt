/*
 * Holds an open PdfRenderer and its file descriptor under an id, and exposes the page count, page
 * opening and close.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

class PdfDocument(
    val id: String,
    private val documentRenderer: PdfRenderer,
    private val fileDescriptor: ParcelFileDescriptor
) {
    fun close() {
        // The renderer is closed before the descriptor it reads from.
        documentRenderer.close()
        fileDescriptor.close()
    }

    val pageCount get() = documentRenderer.pageCount

    // Page numbers are 1-based
    fun openPage(pageNumber: Int): PdfRenderer.Page {
        return documentRenderer.openPage(pageNumber - 1)
    }
}
