package ek

import com.dorrerix.network.CommonNetwork

/**
 * Start-up work that runs from the splash, once per process.
 */
object AppInitializer {

    private var initialized = false

    /** Reports this client (device, package, version) for the signed-in user. */
    fun init() {
        if (initialized) return
        initialized = true
        CommonNetwork.uploadBaseValue()
    }
}
