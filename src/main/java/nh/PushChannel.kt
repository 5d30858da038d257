package nh

/**
 * The vendor push channels, by the tag prefix of their PushTokenReporter, and the pushTokenType code
 * that /base/pushtoken files each one's token under. The code names no vendor's code: the app's own
 * reports (AppStartReporter, CommonNetwork) send 2 for the push token kept in AppConfig, and the
 * vendors' codes follow it.
 */
enum class PushChannel(val tag: String, val type: Int) {
    HUAWEI("huawei", 3), OPPO("oppo", 4), VIVO("vivo", 5), XIAOMI("xiaomi", 6);

    companion object {
        /** The channel whose tag prefix is [tag]; null for an unknown one. */
        fun fromTag(tag: String): PushChannel? = values().firstOrNull { it.tag == tag }
    }
}
