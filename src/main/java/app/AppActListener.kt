package app

/**
 * Told by AppLifecycleManager when the whole app goes to the background or comes back to the
 * foreground; coldBoot is true only for the first foreground after launch.
 */
interface AppActListener {
    fun onBackground()

    fun onForeground(coldBoot: Boolean)
}
