/*
 * Resumes a suspended coroutine waiting for a list from an OkHttp call: transport failures become
 * a NetworkException, and responses go through DealWithResponseUtil to ListResponseHandler, which
 * parses the String it receives.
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

class ListResponseCallback(
    private val continuation: CancellableContinuation<List<Any>>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A null exception message becomes an empty NetworkException message.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast
        ) { ListResponseHandler(continuation)(it) }
    }
}
