/*
 * Bridges OkHttp's asynchronous Callback to a suspended coroutine. Transport failures resume the
 * continuation with a NetworkException. Any response that arrives goes to DealWithResponseUtil,
 * with ResponseDataParser as the body handler that resumes it.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

class NetworkCallback(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A null IOException message becomes an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response = response,
            continuation = continuation,
            showToast = showToast
        ) {
            ResponseDataParser(continuation).invoke(it)
        }
    }
}
