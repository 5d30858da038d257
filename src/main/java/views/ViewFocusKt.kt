package views

import android.view.View

/** Asks for focus once the view has been laid out (a field just shown can't take it at once). */
fun View.requestFocusDelayed() {
    post { requestFocus() }
}
