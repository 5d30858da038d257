/*
 * Holds the process-wide HTTP setup. init stores a debug and a release value for both url and
 * baseUrl, and each read of those properties picks one through BaseValue.isHostDebug(), so
 * flipping that flag takes effect without calling init again. The OkHttpClient is built on first
 * access to client and reused afterwards. The get, post, list and upload helpers only wrap a
 * GetNetworkCall, PostNetworkCall or UploadNetworkCall and pass showToast on. init must run before
 * onServerException, because the handler it dispatches is set only there.
 */
package com.dorrerix.network

import android.os.Handler
import android.os.Looper
import com.dorrerix.base.BaseValue
import com.dorrerix.network.call.GetNetworkCall
import com.dorrerix.network.call.PostNetworkCall
import com.dorrerix.network.call.UploadNetworkCall
import com.dorrerix.securitysdklibrary.SecuritySDK.TokenHeadersInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

object Network {
    private var mClient: OkHttpClient? = null

    /**
     * Set only by init; calling onServerException before that makes the posted runnable fail on
     * the main thread with UninitializedPropertyAccessException.
     */
    private lateinit var serverExceptionHandler: (ServerException) -> Unit

    var serverExceptionListener: OnServerExceptionListener? = null

    private var debugHost = ""
    private var releaseHost = ""
    private var debugBaseHost = ""
    private var releaseBaseHost = ""

    const val LOG_TAG = "NetworkLog"

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread the
     * call came from.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    val baseUrl: String
        get() = if (BaseValue.isHostDebug()) debugBaseHost else releaseBaseHost

    val url: String
        get() = if (BaseValue.isHostDebug()) debugHost else releaseHost

    @JvmStatic
    fun init(
        debugHost: String,
        releaseHost: String,
        debugBaseHost: String,
        releaseBaseHost: String,
        serverExceptionHandler: ((ServerException) -> Unit) = {}
    ) {
        Network.debugHost = debugHost
        Network.releaseHost = releaseHost
        Network.debugBaseHost = debugBaseHost
        Network.releaseBaseHost = releaseBaseHost
        Network.serverExceptionHandler = serverExceptionHandler
        CommonNetwork.uploadBaseValue()
    }

    // The handler is always invoked on the main thread
    fun onServerException(e: ServerException) {
        mHandler.post { serverExceptionHandler(e) }
    }

    val client: OkHttpClient
        get() {
            // The first caller builds and caches the client, and every later call returns that
            // same instance with its interceptors and its 20-second connect, read and write
            // timeouts.
            if (mClient == null) {
                val builder = OkHttpClient().newBuilder()
                builder.connectTimeout(20, TimeUnit.SECONDS)
                builder.readTimeout(20, TimeUnit.SECONDS)
                builder.retryOnConnectionFailure(true)
                builder.writeTimeout(20, TimeUnit.SECONDS)
                //header
                builder.addInterceptor(TokenHeadersInterceptor())

                // Checked only once, when the client is first built, so turning showLog on later
                // does not add body logging to the cached client.
                if (BaseValue.isDebug() || BaseValue.showLog) {
                    val logInterceptor = HttpLoggingInterceptor()
                    logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                    builder.addInterceptor(logInterceptor)
                }
                mClient = builder.build()
            }
            return mClient!!
        }


    suspend fun getOnly(
        url: String,
        params: Map<String, Any?> = mapOf<String, Any>(),
        showToast: Boolean = true
    ): Any? {
        return GetNetworkCall(url, params).none(showToast)
    }

    /**
     * Inline and reified so the caller's T reaches one<T> at the call site; because the function
     * is public and inline, everything it touches must be public too.
     */
    suspend inline fun <reified T> get(
        url: String,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true
    ): T = GetNetworkCall(url, params).one<T>(showToast)

    suspend inline fun <reified T> getList(
        url: String,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true
    ): List<T> = GetNetworkCall(url, params).list<T>(showToast)

    suspend fun postOnly(
        url: String,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true,
    ): Any? {
        return PostNetworkCall(url, params).none(showToast)
    }

    suspend inline fun <reified T> post(
        url: String,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true,
    ): T = PostNetworkCall(url, params).one<T>(showToast)

    suspend inline fun <reified T> postList(
        url: String,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true
    ): List<T> = PostNetworkCall(url, params).list<T>(showToast)

    /**
     * Sends file together with params through UploadNetworkCall and decodes a single T through
     * one<T>, as post does.
     */
    suspend inline fun <reified T> upload(
        url: String,
        file: File,
        params: Map<String, Any?> = mapOf(),
        showToast: Boolean = true
    ): T =
        UploadNetworkCall(url, file, params).one<T>(showToast)

}
