package app.monitor

sealed class NetworkState {
    /** WiFi 또는 셀룰러 연결됨 (type 로 어떤 연결인지 구분) */
    data class Available(val type: NetworkType) : NetworkState()

    /** 연결 없음 (두 네트워크 모두 안 됨) */
    object Lost : NetworkState() {
        /**
         * Gives a readable "Lost" in state logs instead of the default object string.
         */
        override fun toString(): String = "Lost"
    }
}
