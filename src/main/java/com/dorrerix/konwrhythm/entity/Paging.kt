/*
 * Holds either a value of type T or a LoadStateEntity in one covariant sealed type.
 */
package com.dorrerix.konwrhythm.entity

sealed class Paging<out T> {
    data class Entity<out T>(val entity: T) : Paging<T>()
    data class LoadState<out T>(val entity: LoadStateEntity) : Paging<T>()
}
