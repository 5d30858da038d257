package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * Library tab entity
 *
 * @property selected if this tab is selected
 * @property subTabList the SubLibraryTab list of this tab
 * @property isDefaultTab true when the tab id is 1
 */
@JsonClass(generateAdapter = true)
data class LibraryTabEntity(
    val id: Int = 0,
    val name: String = "",
    val webpage: Boolean = false,
    val url: String = "",
    var selected: Boolean = false,
    val subTabList: List<SubLibraryTabEntity> = emptyList()
) {
    /**
     * The id as text, for example 1 gives "1".
     */
    val idString: String
        get() = id.toString()

    /**
     * Tab id 1 is treated as the default tab.
     */
    val isDefaultTab: Boolean
        get() = id == 1
}
