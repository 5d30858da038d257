package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass
import paging.PagingModeE

/**
 * Paging mode is kept as the enum ordinal, so reordering PagingModeE changes what saved values
 * mean.
 */
@JsonClass(generateAdapter = true)
data class AiGlobal(
    var pagingModeValue: Int = PagingModeE.SCROLL.ordinal,
    var doublePage: Boolean = false,
)
