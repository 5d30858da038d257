/*
 * Turns a past epoch-millisecond time into a label: just now, whole minutes, whole hours, or after
 * a day a yyyy-MM-dd HH:mm date.
 */
package com.dorrerix.konwrhythm.utils

import java.text.SimpleDateFormat

fun Long.toTimeStr(): String {
    return (System.currentTimeMillis() - this).let {
        if (it / 1000 < 60) {
            "刚刚"
        } else if (it / (1000 * 60) < 60) {
            "${(it / (1000 * 60))}分钟前"
        } else if (it / (1000 * 60 * 60) < 24) {
            "${(it / (1000 * 60 * 60))}小时前"
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(this)
        }
    }
}
