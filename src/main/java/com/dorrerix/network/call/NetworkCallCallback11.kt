/*
 * An OkHttp Callback matching NetworkCallCallback1: a failure resumes with a NetworkException, and
 * a response passes through DealWithResponseUtil into parseData1 with T as Any, resuming with the
 * decoded "data" value or a ParseDataException.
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

class NetworkCallCallback11(private val continuation: CancellableContinuation<Any?>, private val networkCall: NetworkCall, private val showToast: Boolean): Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation,showToast = showToast) {
            parseData1<Any>(it, continuation)
        }
    }
}
