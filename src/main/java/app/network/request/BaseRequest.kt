/*
 * Wraps CallParams and resolves the URL against the configured host; subclasses build the OkHttp
 * call in createCall, which execute reaches after a debug-only check that the base host is set.
 */
package app.network.request

import app.config.AppConfig
import network2.NetworkConfig
import okhttp3.Call
import okhttp3.OkHttpClient

abstract class BaseRequest(val callParams: CallParams) {
    val client: OkHttpClient
        get() = callParams.client
    val extra: RequestExtra
        get() = callParams.extra
    val params: Map<*, *>
        get() = callParams.params
    val url: String
        get() = callParams.url

    val fullUrl: String
        get() {
            // An http URL passes through unchanged; "api/x" and "/api/x" both become host +
            // "/api/x".
            return if (url.startsWith("http"))
                url
            else if (url.first() == '/')
                NetworkConfig.host + url
            else
                NetworkConfig.host + "/" + url
        }



    abstract fun createCall(): Call

    fun execute(): Call {
        if (AppConfig.isDebugEnabled() && NetworkConfig.baseHost.isEmpty() && url != "/base/client/session") {
            throw RuntimeException("network没有初始化, url: $url")
        }
        return createCall()
    }
}
