/*
 * Per-request flags; requestId stays mutable so CallParams can fill it later.
 */
package app.network.request

class RequestExtra(
    val retryable: Boolean = true,
    val encrypted: Boolean = false,
    var requestId: String = ""
)
