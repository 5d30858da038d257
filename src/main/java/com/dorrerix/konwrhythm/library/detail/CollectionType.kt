/*
 * Pairs each collection kind with a numeric type code, a title and a default cover drawable.
 */
package com.dorrerix.konwrhythm.library.detail

import com.dorrerix.konwrhythm.R

enum class CollectionType(val type: Int, val title: String, val placeHolderImg: Int) {
    Selected(1, "合集", R.drawable.library_selected_item_cover_default),
    Textbook(0, "教材", R.drawable.library_textbook_item_cover_default)
}
