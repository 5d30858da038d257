/*
 * Shows a string as an app-wide toast through a receiver shortcut.
 */
package ui

import util.showGlobalToast

fun String.toast() = showGlobalToast(this)
