/*
 * Holds one fetched page of items and whether another page exists.
 */
package com.dorrerix.konwrhythm.base

data class LoadMoreEntity<T>(val list: List<T>, val hasMore: Boolean)
