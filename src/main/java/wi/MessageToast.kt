package wi

import util.showGlobalToast

/** A toast for callers without a screen at hand. */
object MessageToast {
    fun show(text: String) = showGlobalToast(text)
}
