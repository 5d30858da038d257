package anim

import android.view.View

object AnimUtils {
    /** Slides [view] to translationY [to] over [duration] ms. */
    fun translateY(view: View, to: Float, duration: Long) {
        view.animate().translationY(to).setDuration(duration).start()
    }
}
