/*
 * Resumes a coroutine waiting for a single value from an OkHttp call: an IOException becomes a
 * NetworkException, and a response is handed to DealWithResponseUtil, whose String output
 * ObjectResponseHandler parses with parseData.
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

class ObjectResponseCallback(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A missing exception message is replaced by an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast
        ) { ObjectResponseHandler(continuation)(it) }
    }
}
