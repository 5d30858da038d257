/*
 * Maps a channel code string to its payment channel, falling back to Unknown when no code matches.
 */
package pay

enum class PayChannel(val code: String) {
    WeChat("alpha"),
    WeChatQRCode("gamma"),
    WeChatMini("beta"),
    AliPay("delta"),
    Unknown("unknown");

    companion object {
        fun fromChannel(channel: String): PayChannel {
            // Codes are compared exactly and case-sensitively, so any other string, including a
            // differently cased code, yields Unknown.
            return values()
                    .find { it.code == channel } ?: Unknown
        }
    }
}
