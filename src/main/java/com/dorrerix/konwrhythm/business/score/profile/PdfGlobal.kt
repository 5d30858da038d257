package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass
import paging.PagingModeE

/**
 * pagingModeValue stores the PagingModeE ordinal, so changing the enum order changes saved values.
 */
@JsonClass(generateAdapter = true)
data class PdfGlobal(
    var pagingModeValue: Int = PagingModeE.SCROLL.ordinal,
    var isSinglePage: Boolean = true
)
