package util

import app.util.showToast
import com.dorrerix.konwrhythm.base.KnowrhythmApplication

/** Shows a toast through the application context, for callers without a screen at hand. */
fun showGlobalToast(text: String) {
    KnowrhythmApplication.instance.showToast(text)
}
