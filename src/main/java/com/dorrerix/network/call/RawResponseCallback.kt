/*
 * Ties an OkHttp call to a coroutine waiting for a value: an IOException resumes it with a
 * NetworkException, and a response goes to DealWithResponseUtil, which passes a String on to a new
 * RawResponseHandler.
 */
package com.dorrerix.network.call

import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.NetworkException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

class RawResponseCallback(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A null message falls back to an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast
        ) { RawResponseHandler(continuation)(it) }
    }
}
