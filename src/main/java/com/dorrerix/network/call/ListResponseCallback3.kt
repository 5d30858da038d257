/*
 * Feeds the outcome of an OkHttp call into a coroutine waiting for a list: failures resume it with
 * a NetworkException, and each response passes through DealWithResponseUtil to
 * ListResponseHandler3, which parses the String it is given.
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

class ListResponseCallback3(
    private val continuation: CancellableContinuation<List<Any>>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        // showToast is passed through to DealWithResponseUtil as given.
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast
        ) { ListResponseHandler3(continuation)(it) }
    }
}
