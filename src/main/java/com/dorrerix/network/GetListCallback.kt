/*
 * Bridges an OkHttp callback to a coroutine suspended on a list result. Transport failures resume
 * it with a NetworkException. Responses go to DealWithResponseUtil with a GetListParser bound to
 * the same continuation.
 */
package com.dorrerix.network

import com.dorrerix.network.call.NetworkCall
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

class GetListCallback (private val continuation: CancellableContinuation<List<Any>>, private val networkCall: NetworkCall, private val showToast:Boolean) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A null IOException message becomes an empty string, so the NetworkException always
        // carries a non-null message.
        continuation.resumeWithException(
            NetworkException(
                msg = e.message ?: ""
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // The parser shares this continuation, so whatever it decodes resumes the same waiting
        // caller.
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = GetListParser(continuation))


    }
}
