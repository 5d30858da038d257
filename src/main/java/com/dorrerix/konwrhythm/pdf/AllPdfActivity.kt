/*
 * Lists local score files whose paths arrive as a char-sequence array extra, newest first, with
 * one row per file under ll_content showing name, size in MB, modified time and a thumbnail. For
 * PDFs the first page is rendered into a small square bitmap, and the row is added only if that
 * succeeds. Other files get a fixed icon and are always added. Tapping a row hands the file's
 * absolute path to ImportMusicScoreActivity. mPdfList is filled and sorted in onCreate before any
 * row is built.
 */
package com.dorrerix.konwrhythm.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorrerix.base.utils.isPdf
import com.dorrerix.base.utils.toPx
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.photo.ImportMusicScoreActivity
import com.dorrerix.konwrhythm.photo.UploadChannel
import com.dorrerix.konwrhythm.utils.toTimeStr

import java.io.File

import timber.log.Timber

class AllPdfActivity : BaseActivity(R.layout.activity_all_pdf) {
    companion object {
        /**
         * 文件路径数组
         */
        const val EXTRA_PDF_ARRAY = "extra_pdf_array"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topBar?.setTitle("全部本地乐谱", ContextCompat.getColor(this, R.color.white))
        // A missing extra leaves mPdfList empty, so the screen shows no rows.
        val pdfArray = intent.getCharSequenceArrayExtra(EXTRA_PDF_ARRAY)
        pdfArray?.forEach {
            mPdfList.add(File(it.toString()))
        }
        // Newest first by lastModified; a single file needs no sort.
        if (mPdfList.size > 1) { // 时间降序
            mPdfList.sortByDescending { it.lastModified() }
        }
        mPdfList.forEach { file ->
            val itemView =
                LayoutInflater.from(this)
                    .inflate(R.layout.item_all_pdf, findViewById<LinearLayout>(R.id.ll_content), false)
            val micIV = itemView.findViewById<TextView>(R.id.tv_name)
            micIV.text = file.name
            itemView.findViewById<TextView>(R.id.tv_size).text =
                getFileMB(file.length()) + "   " + file.lastModified().toTimeStr()
            val cover = itemView.findViewById<ImageView>(R.id.pdf_view)
            if (file.isPdf()) {
                Timber.d("allpdfactivity: " + file.name)
                var fileDescriptor: ParcelFileDescriptor? = null
                var renderer: PdfRenderer? = null
                var page: PdfRenderer.Page? = null
                // A file that fails to open or render as a PDF throws here and is logged, and its
                // row is never added, so it does not appear in the list.
                try {
                    fileDescriptor =
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    renderer = PdfRenderer(fileDescriptor)
                    page = renderer.openPage(0)
                    // With a null clip and a null transform, the page is scaled to fill this whole
                    // dp50 square, so its aspect ratio is not kept.
                    val mutableBitmap = Bitmap.createBitmap(
                        toPx(R.dimen.dp50).toInt(), toPx(R.dimen.dp50).toInt(), Bitmap.Config.ARGB_8888
                    )
                    page.render(mutableBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    cover.setImageBitmap(mutableBitmap)
                    findViewById<LinearLayout>(R.id.ll_content).addView(itemView)
                } catch (_: Exception) {
                    Timber.d("allpdfactivity error: " + file.name)
                } finally {
                    page?.close()
                    renderer?.close()
                    fileDescriptor?.close()
                }
            } else {
                cover.setImageResource(R.drawable.xml_ic)
                findViewById<LinearLayout>(R.id.ll_content).addView(itemView)
            }
            itemView.setOnClickListener {
                ImportMusicScoreActivity.open(this, UploadChannel.USER_SCAN, file.absolutePath,"scan")
                // Zero animations make the switch to the import screen instant.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Initialised at construction, so it exists before onCreate fills it even though it is
     * declared below.
     */
    private val mPdfList = mutableListOf<File>()

    /**
     * Converts bytes to megabytes with two decimals, formatted in the default locale. For example,
     * 1572864 bytes gives 1.50MB and 0 gives 0.00MB.
     */
    @SuppressLint("DefaultLocale")
    private fun getFileMB(length: Long) =
        String.format("%.2f", length.toFloat() / (1024 * 1024)) + "MB"
}
