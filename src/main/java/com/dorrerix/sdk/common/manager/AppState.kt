/*
 * Two app states: foreground with a cold-boot flag, or background.
 */
package com.dorrerix.sdk.common.manager

sealed class AppState {
    data class Foreground(val coldBoot: Boolean) : AppState()

    object Background : AppState()
}
