/*
 * Local storage keys; the two guide keys append BaseValue.getToken(), read once when the object is
 * first initialized.
 */
package com.dorrerix.konwrhythm.base

import com.dorrerix.base.BaseValue

/**
 * 本地存储key
 */
object BaseValueKey {
    const val SELECT_INSTRUMENT = "select_instrument"
    val show_library_guide = "show_library_guide" + BaseValue.getToken()
    val show_collect_guide = "show_collect_guide" + BaseValue.getToken()

    /**
     * 是否显示练习音频程tab的小红点
     */
    const val SHOW_PRACTICE_RED_DOT = "show_practice_red_dot"

}
