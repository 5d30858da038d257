/*
 * Pauses an active auto-scroll, waits 300 ms, then refreshes the scroller. An idle scroller is
 * left untouched.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import kotlinx.coroutines.delay

suspend fun PdfScoreActivity.configChangeCoroutine() {
    val scroller = getAutoScroller()
    if (scroller.isScrolling()) {
        scroller.setScrolling(false)
        delay(300)
        scroller.refresh(false)
    }
}
