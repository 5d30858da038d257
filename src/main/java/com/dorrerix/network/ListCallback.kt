/*
 * Handles responses expected to hold a list. An OkHttp transport failure resumes the coroutine
 * with a NetworkException, and a response goes to DealWithResponseUtil with a ListCallbackHandler
 * that resumes it with a list of parsed elements.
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
 *描述:网络回调方法 专门针对列表数据做了处理
 */
class ListCallback constructor(
    private val continuation: CancellableContinuation<Any>,
    private val networkCall: NetworkCall,
    private val showToast: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // If the IOException has no message, the NetworkException message is an empty string.
        continuation.resumeWithException(NetworkException(e.message ?: ""))
    }

    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = ListCallbackHandler(continuation))
    }
}
