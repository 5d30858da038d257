/*
 * Page states rendered by PageableUICreator: Success carries the list and how to apply it, and
 * Empty and Paging default to an empty list.
 */
package com.dorrerix.konwrhythm.record.base

/**
 *  通用页面状态
 */
sealed interface UiState {
    val dataList: List<Any>

    data class Success(
        override val dataList: List<Any>,
        val effects: ListEffect,
    ) : UiState

    class Empty(
        override val dataList: List<Any> = ArrayList(),
    ) : UiState

    class Paging(
        override val dataList: List<Any> = ArrayList(),
    ) : UiState
}
