/*
 * Groups the per-instrument home navigation with the search tabs; each list defaults to empty when
 * missing.
 */
package com.dorrerix.konwrhythm.business.library

import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.data.entity.SearchTabEntity

@JsonClass(generateAdapter = true)
data class NavigationConfigEntity(val homePageList: List<HomeNavigationEntity> = listOf(), val searchList: List<SearchTabEntity> = listOf())
