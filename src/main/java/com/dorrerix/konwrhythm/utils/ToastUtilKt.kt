/*
 * Shows a centered toast through the base helper using the application context, so callers pass
 * none.
 */
package com.dorrerix.konwrhythm.utils

import com.dorrerix.konwrhythm.base.KnowrhythmApplication

fun centerToast(content: String) {
    com.dorrerix.base.utils.centerToast(
        context = KnowrhythmApplication.context,
        content = content
    )
}
