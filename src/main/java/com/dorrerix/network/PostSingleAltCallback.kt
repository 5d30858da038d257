/*
 * Resumes a coroutine that awaits a single value once an OkHttp call finishes. A transport failure
 * resumes it with a NetworkException. A response goes to DealWithResponseUtil together with a
 * PostSingleAltParser bound to the same continuation.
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
 * POST 相关网络请求回调方法
 */
class PostSingleAltCallback(private val continuation: CancellableContinuation<Any>, private val networkCall: NetworkCall, private val showToast:Boolean): Callback {



    override fun onFailure(call: Call, e: IOException) {
        // An IOException with no message yields an empty message rather than null.
        continuation.resumeWithException(
            NetworkException(
                msg = e.message ?: ""
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // showToast is forwarded as given.
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast, parseData = PostSingleAltParser(continuation))

    }
}
