package com.dorrerix.konwrhythm.entity

/**
 * id sits outside the constructor, so it is left out of equals, hashCode, copy and toString.
 */
data class SearchHistoryEntity (var searchWord: String = "", var searchTime: Long = 0) {
    var id : Int = 0
}
