/*
 * Connects an OkHttp call to a suspended coroutine. An IOException resumes it with a
 * NetworkException that carries the exception message, or an empty string if there is none. A
 * response is handed to DealWithResponseUtil together with a ParsingCallbackHandler that resumes
 * it with the parsed data.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

internal class ParsingCallback constructor(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = ParsingCallbackHandler(continuation))
    }
}
