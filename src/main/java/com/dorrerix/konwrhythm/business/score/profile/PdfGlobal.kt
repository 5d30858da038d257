package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass
import pdfconfig.PageMode

/**
 * pagingModeValue stores the PageMode ordinal, so changing the enum order changes saved values.
 */
@JsonClass(generateAdapter = true)
data class PdfGlobal(
    var pagingModeValue: Int = PageMode.SCROLL.ordinal,
    var isSinglePage: Boolean = true
)
