/*
 * Shows a screen listing local files whose paths arrive as a CharSequence array extra, sorted
 * newest first. For each file it inflates a row with name, size and relative modification time.
 * For PDFs, the row's thumbnail is the first page rendered into a square bitmap. Tapping a row
 * opens UploadScoreActivity with that file's absolute path.
 */
package com.dorrerix.konwrhythm.business.scan

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import androidx.core.content.ContextCompat
import logging.loge
import practise.TimeFormatter
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.base.utils.isPdf
import app.util.ScreenUtils
import java.io.File

class AllPdfActivity : BaseActivity(R.layout.activity_all_pdf) {

    private val pdfFiles = mutableListOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        topBar?.setTitle("全部本地乐谱", ContextCompat.getColor(this, R.color.white))
        // A missing extra leaves the list empty, so the screen shows no rows.
        intent.getCharSequenceArrayExtra("extra_pdf_array")?.forEach {
            pdfFiles.add(File(it.toString()))
        }
        if (pdfFiles.size > 1) {
            pdfFiles.sortWith(ModifiedDescComparator())
        }
        for (pdfFile in pdfFiles) {
            val pdfStartItemView = LayoutInflater.from(this).inflate(
                R.layout.layout_all_pdf_item,
                findViewById<LinearLayout>(R.id.ll_content),
                false,
            )
            pdfStartItemView.findViewById<TextView>(R.id.tv_name).text = pdfFile.name
            pdfStartItemView.findViewById<TextView>(R.id.tv_info).text =
                "${formatFileSize(pdfFile.length())}   ${TimeFormatter.formatRelativeTime(pdfFile.lastModified())}"
            val firstPageImage = pdfStartItemView.findViewById<ImageView>(R.id.iv_img)
            // In this branch the row is added only if opening and rendering succeed; any exception
            // logs the name and the row is never added.
            if (pdfFile.isPdf()) {
                loge("allpdfactivity: ${pdfFile.name}")
                var fileDescriptor: ParcelFileDescriptor? = null
                var renderer: PdfRenderer? = null
                var page: PdfRenderer.Page? = null
                try {
                    fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                    renderer = PdfRenderer(fileDescriptor)
                    page = renderer.openPage(0)
                    // Width and height both come from pdfItemSize, so every thumbnail is square.
                    val bitmap = Bitmap.createBitmap(
                        ScreenUtils.getDimension(
                            this,
                            R.dimen.pdfItemSize
                        ).toInt(),
                        ScreenUtils.getDimension(this, R.dimen.pdfItemSize).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    // With no clip and no transform, the page bounds are mapped to the whole
                    // bitmap, so non-square pages are stretched to the square.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    firstPageImage.setImageBitmap(bitmap)
                    findViewById<LinearLayout>(R.id.ll_content).addView(pdfStartItemView)
                } catch (e: Exception) {
                    loge("allpdfactivity error: ${pdfFile.name}")
                } finally {
                    // Closed in reverse order of opening, page before renderer before descriptor;
                    // the null checks cover failures partway through opening.
                    page?.close()
                    renderer?.close()
                    fileDescriptor?.close()
                }
            } else {
                // Files that fail the isPdf check get a generic icon and are always added.
                firstPageImage.setImageResource(R.drawable.ic_pdf_doc_filled)
                findViewById<LinearLayout>(R.id.ll_content).addView(pdfStartItemView)
            }
            pdfStartItemView.setOnClickListener {
                UploadScoreActivity.start(this, UploadChannel.USER_SCAN, pdfFile.absolutePath, "scan")
                // Passing 0 for both animations makes the switch to the upload screen instant.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Divides by 1024 * 1024 and keeps two decimals, e.g. 1572864 bytes gives "1.50MB";
     * String.format uses the default locale, so the separator may be a comma.
     */
    private fun formatFileSize(sizeInBytes: Long): String {
        // 1MB = 1024 * 1024 bytes
        val sizeInMB = sizeInBytes.toFloat() / (1024 * 1024)
        return String.format("%.2f", sizeInMB) + "MB"
    }

    // Orders files by last modification time, newest first
    private class ModifiedDescComparator<T> : Comparator<T?> {
        override fun compare(left: T?, right: T?): Int {
            // Passing right before left reverses the natural order, so larger timestamps, the
            // newer files, come first; elements are cast to File, so only Files can be compared.
            return compareValues((right as File).lastModified(), (left as File).lastModified())
        }
    }

    companion object
}
