/*
 * Bridges an OkHttp call to a suspended coroutine. A transport failure resumes it with a
 * NetworkException, and a response goes to DealWithResponseUtil with a GetCallbackAHandler that
 * resumes it with the parsed data.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

internal class GetCallbackA constructor(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // If the IOException has no message, the NetworkException message is an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = GetCallbackAHandler(continuation))
    }
}
