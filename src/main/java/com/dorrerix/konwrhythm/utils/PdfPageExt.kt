package com.dorrerix.konwrhythm.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import kotlin.math.roundToInt

/**
 * Renders the page [width] px wide (its height keeps the page's aspect ratio) on white, then
 * closes it, so the shared renderer can open the next page.
 */
fun PdfRenderer.Page.renderAndClose(width: Int): Bitmap = use { page ->
    Bitmap.createBitmap(width, (width * page.height.toFloat() / page.width).roundToInt(), Bitmap.Config.ARGB_8888).also {
        it.eraseColor(Color.WHITE)
        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    }
}
