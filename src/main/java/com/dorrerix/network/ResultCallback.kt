/*
 * Connects an OkHttp call to a suspended coroutine for general results. A transport failure
 * resumes it with a NetworkException, and a response goes to DealWithResponseUtil with a
 * ResponseDataParser built on the same continuation.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 *描述: 通用网络回调方法
 */
class ResultCallback constructor(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The NetworkException message is empty when the IOException has no message.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = ResponseDataParser(continuation))
    }
}
