/*
 * Fetches the debug_pdf configuration and sets PdfScoreActivity.nativePdfEnabled from whether the
 * current user's id is in its userIds list. The call is enqueued with a ResponseCallback, and
 * CancelHandler cancels it if the coroutine is cancelled.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import jj.UserManager
import network2.NetworkConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dorrerix.network.NetworkException
import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.GetRequest

suspend fun updateDebugMode() {
    val request: BaseRequest = GetRequest(
        CallParams("${NetworkConfig.host}/configuration", mapOf("ticket" to "debug_pdf"), true, false)
    )
    val map = suspendCancellableCoroutine<Any?> { continuation ->
        try {
            val call = request.createCall()
            call.enqueue(
                ResponseCallback(continuation, request)
            )
            continuation.invokeOnCancellation(CancelHandler(call))
        } catch (e: Exception) {
            // Errors while creating or enqueuing the call resume the coroutine with a
            // NetworkException.
            continuation.resumeWith(Result.failure(NetworkException(e.message ?: "")))
        }
    } as Map<*, *>
    // With no logged-in user the flag stays unchanged, and a missing userIds list sets it to
    // false.
    UserManager.currentUser()?.userId?.let {
        PdfScoreActivity.nativePdfEnabled = (map["userIds"] as List<*>?)?.contains(it) ?: false
    }
}
