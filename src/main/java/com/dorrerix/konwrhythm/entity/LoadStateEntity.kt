/*
 * Holds a hasMore flag and a show flag that defaults to true.
 */
package com.dorrerix.konwrhythm.entity

data class LoadStateEntity(val hasMore: Boolean, val show: Boolean = true)
