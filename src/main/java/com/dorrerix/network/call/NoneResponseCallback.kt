/*
 * Bridges an OkHttp call to a suspended coroutine that needs no parsed result: a failure resumes
 * the continuation with a NetworkException built from the exception message, and a response is
 * handed whole to DealWithResponseUtil.dealWithNone together with the toast flag.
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

class NoneResponseCallback internal constructor(private val continuation: CancellableContinuation<Any>,
                             private val networkCall: NetworkCall,
                             private val showToast:Boolean) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message?:""))
    }


    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithNone(response, continuation,showToast)
    }
}
