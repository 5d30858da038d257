/*
 * Connects an OkHttp Callback to a suspended coroutine. A failed call resumes the continuation
 * with a NetworkException. A response is handed to DealWithResponseUtil together with a
 * NetworkCallback2Parser, which resumes that same continuation once parsing finishes.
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

/**
 * 回调
 */
class NetworkCallback2(
    private val continuation: CancellableContinuation<Any?>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The elvis fallback gives NetworkException an empty string when the IOException carries
        // no message.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        // the third parameter keeps its default value
        DealWithResponseUtil.dealWithResponse(
            response, continuation, showToast = showToast, parseData = NetworkCallback2Parser<Any>(continuation)
        )
    }
}
