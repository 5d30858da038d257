/*
 * Connects an OkHttp asynchronous call to a suspended coroutine. A transport failure resumes the
 * continuation with a NetworkException. A received response goes to DealWithResponseUtil with the
 * continuation and toast flag, and its content handler delegates to PostListResultHandler.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

class PostListCallback(
    val continuation: CancellableContinuation<Any>,
    val networkCall: NetworkCall,
    val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A null IOException message becomes an empty string, so NetworkException gets non-null
        // text.
        val networkException = NetworkException(e.message ?: "")
        continuation.resumeWithException(networkException)
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response,
            continuation,
            showToast = showToast
        ) { content -> PostListResultHandler(continuation).invoke(content) }
    }
}
