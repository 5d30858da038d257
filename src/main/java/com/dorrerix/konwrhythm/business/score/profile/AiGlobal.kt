package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass
import pdfconfig.PageMode

/**
 * Paging mode is kept as the enum ordinal, so reordering PageMode changes what saved values
 * mean.
 */
@JsonClass(generateAdapter = true)
data class AiGlobal(
    var pagingModeValue: Int = PageMode.SCROLL.ordinal,
    var doublePage: Boolean = false,
)
