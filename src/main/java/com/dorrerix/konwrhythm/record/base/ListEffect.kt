/*
 * Sealed set of list changes a Success state carries: full replace, append, or range removal.
 */
package com.dorrerix.konwrhythm.record.base

/**
 * 列表渲染的具体变化
 */
sealed interface ListEffect {
    class Replace : ListEffect
    class Add : ListEffect
    data class Remove(
        val start: Int = 0,
        val count: Int = 0,
        val compare: (Any) -> Unit
    ) : ListEffect
}
