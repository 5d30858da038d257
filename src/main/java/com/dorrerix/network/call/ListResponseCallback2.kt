/*
 * Connects an OkHttp call to a coroutine waiting for a list: an IOException resumes it with a
 * NetworkException, while a response goes to DealWithResponseUtil, whose String output
 * ListResponseHandler2 logs and parses.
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

class ListResponseCallback2(
    private val continuation: CancellableContinuation<List<Any>>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Without a message, the NetworkException carries an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast
        ) { ListResponseHandler2(continuation)(it) }
    }
}
