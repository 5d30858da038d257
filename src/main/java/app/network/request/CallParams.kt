/*
 * Bundles the URL, parameters, extra options and client for one request, defaulting to an empty
 * map and the client from NetworkConfig.
 */
package app.network.request

import network2.NetworkConfig
import okhttp3.OkHttpClient

class CallParams(
    val url: String,
    val params: Map<*, *> = mapOf<Any, Any>(),
    val extra: RequestExtra = RequestExtra(),
    val client: OkHttpClient = NetworkConfig.getHttpClient()
) {
    /**
     * Builds the RequestExtra from the retryable and encrypted flags, so callers need not
     * construct one themselves.
     */
    constructor(
        url: String,
        params: Map<*, *> = mapOf<Any, Any>(),
        retryable: Boolean = true,
        encrypted: Boolean = false,
        client: OkHttpClient = NetworkConfig.getHttpClient(),
    ) : this(
        url,
        params,
        RequestExtra(retryable, encrypted),
        client
    ) {
        // Encrypted requests carry a timestamped request id
        if (encrypted) {
            extra.requestId = "v1:${System.currentTimeMillis()}"
        }
    }
}
