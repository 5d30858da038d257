package app.monitor

/** The kind of network that NetworkStateMonitor reports as available. */
enum class NetworkType {
    Wifi,
    Cellular
}
