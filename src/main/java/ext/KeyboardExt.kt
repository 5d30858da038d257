package ext

import android.app.Activity

/** In a split or floating window the keyboard does not cover the page, so its height is not taken off the layout. */
fun Activity.shouldIgnoreKeyboard(): Boolean = isInMultiWindowMode
