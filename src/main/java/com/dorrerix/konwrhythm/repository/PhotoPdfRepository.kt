/*
 * Builds one PDF in the app cache with one picture per page. Every page takes the size of the
 * picture that is tallest relative to its width. Images are loaded and the tallest ratio is found
 * first, then each image is scaled and placed on its own page.
 */
package com.dorrerix.konwrhythm.repository

import android.content.Context
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import com.dorrerix.konwrhythm.entity.PictureGalleryEntity
import java.awt.Color
import java.io.File
import java.io.FileOutputStream

class PhotoPdfRepository(val context: Context) {

    fun genPdf(data: List<PictureGalleryEntity>): String {
        // Empty input returns an empty string, the same value given after any failure.
        if (data.isEmpty()) return ""
        try {
            // The name is fixed, so each call overwrites the previous output.
            val pdfPath = context.cacheDir.absolutePath + File.separator + "temp.pdf"
            var images: MutableList<Image> = ArrayList()
            var maxRatio = 0f
            var maxRatioIndex = 1
            data.forEachIndexed { i, it ->
                val it = Image.getInstance(it.filePath)
                // Height over width, for example 1000x2000 gives 2.0, which beats 1000x500 at 0.5.
                val r = it.plainHeight / it.plainWidth
                if(r > maxRatio) {
                    maxRatio = r
                    maxRatioIndex = i
                }
                images.add(it)
            }

            // The page size is the tallest image's own size, so that image fills its page exactly.
            val width = images[maxRatioIndex].plainWidth
            val height = images[maxRatioIndex].plainHeight
            val rectangle = Rectangle(width, height)
            rectangle.backgroundColor = Color.WHITE
            val document = Document(rectangle)
            val writer = PdfWriter.getInstance(document, FileOutputStream(pdfPath))
            document.open()

            images.forEachIndexed { index, it ->
                it.scaleToFit(width, height)
                // the last page is top-aligned unless it is the tallest image; all others are centered
                if(index == images.size - 1 && index != maxRatioIndex) {
                    it.setAbsolutePosition((width - it.scaledWidth) / 2, height - it.scaledHeight)
                } else {
                    // PDF y grows from the bottom, so a 1000x500 image on a 1000x2000 page sits at
                    // x 0, y 750.
                    it.setAbsolutePosition((width - it.scaledWidth) / 2, (height - it.scaledHeight) / 2)
                }
                document.newPage()
                document.add(it)
            }
            document.close()
            writer.close()
            return pdfPath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
