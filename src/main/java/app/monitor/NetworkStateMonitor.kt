/*
 * Tracks whether Wi-Fi or cellular connectivity is available using two NetworkCallbacks that
 * register installs, each filtered to one transport type. Each onAvailable or onLost sets a flag
 * whose setter calls updateState. updateState derives state with Wi-Fi taking priority and, only
 * when the result differs, notifies every function in callbacks and then logs. Bandwidth is logged
 * on every capability change. State logs stay suppressed until AppLifecycleMonitor calls
 * onAppEntered.
 */
package app.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logupload.MappedLogger

/**
 * WiFi / 셀룰러 두 네트워크 콜백을 등록해서 [NetworkState]를 관리하는 코드
 *
 * [NetworkState.Available] / [NetworkState.Lost] 두 상태 중 변경이 생기면 구독자에게 전파
 */
object NetworkStateMonitor {
    /** state 변경 시 호출되는 구독자 콜백 */
    val callbacks = arrayListOf<() -> Unit>()

    // 셀룰러 네트워크 상태 콜백
    private class CelluarCallback : NetworkCallback() {
        // 사용 가능
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            notifyCellularAvailable(true)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            logCapabilities("cellular", networkCapabilities)
        }

        // 사용 가능하지 않을 때
        override fun onLost(network: Network) {
            super.onLost(network)
            notifyCellularAvailable(false)
        }
    }

    // wifi 네트워크 상태 콜백
    private class WifiCallback : NetworkCallback() {
        // 사용 가능
        override fun onAvailable(network: Network) {
            super.onAvailable(network)


            notifyWifiAvailable(true)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            logCapabilities("wifi", networkCapabilities)
        }

        // 사용 가능하지 않을 때
        override fun onLost(network: Network) {
            super.onLost(network)

            notifyWifiAvailable(false)
        }
    }

    /**
     * The setter recomputes state on every assignment, even when the value is unchanged. The
     * equality check in updateState turns a repeated value into a no-op.
     */
    private var wifiAvailable = false
        set(value) {
            field = value
            updateState()
        }

    private var cellularAvailable = false
        set(value) {
            field = value
            updateState()
        }

    var state: NetworkState = NetworkState.Lost
        private set


    /** notifyWifiAvailable / notifyCellularAvailable 후 호출 → WiFi 우선으로 state 재계산 후 구독자에 전파 */
    private fun updateState() {
        val new: NetworkState = when {
            // Example: with Wi-Fi and cellular both true the result is Available(Wifi). If Wi-Fi
            // is then lost, the result becomes Available(Cellular), which counts as a change and
            // is propagated.
            wifiAvailable -> NetworkState.Available(NetworkType.Wifi)
            cellularAvailable -> NetworkState.Available(NetworkType.Cellular)
            else -> NetworkState.Lost
        }
        // Available is a data class, so equality compares only the type. A fresh Available(Wifi)
        // equals the stored one and stops here.
        if (state == new) return
        state = new
        // Subscribers run synchronously, before the change is logged, on whatever thread delivered
        // the network callback.
        callbacks.forEach { it() }
        logState("change")
    }

    private var appActive = false

    /**
     * Logs the current state once on entry. From then on logState records every later change as
     * well.
     */
    fun onAppEntered() {
        appActive = true
        logState("enterApp")
    }

    private fun notifyWifiAvailable(available: Boolean){
        wifiAvailable = available
    }

    private fun notifyCellularAvailable(available: Boolean){
        cellularAvailable = available
    }

    fun register(context: Context){
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(),
            CelluarCallback())

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
            WifiCallback())
    }

    /**
     * 링크 상/하향 대역폭(Kbps) 로깅
     */
    private fun logCapabilities(
        state: String,
        networkCapabilities: NetworkCapabilities
    ){
        val down = networkCapabilities.linkDownstreamBandwidthKbps
        val up = networkCapabilities.linkUpstreamBandwidthKbps
        MappedLogger.sendLogMessage("NetworkStateLog $state speed down:$down up:$up")
    }

    private fun logState(state: String) {
        // Before onAppEntered, changes still update state and notify subscribers, but nothing is
        // logged.
        if (!appActive) return
        MappedLogger.sendLogMessage("NetworkStateLog ${this.state}, $state")
    }
}
