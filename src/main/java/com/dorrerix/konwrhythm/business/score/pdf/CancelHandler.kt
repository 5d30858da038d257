/*
 * When the coroutine is cancelled, cancels the OkHttp call it was waiting on, unless the call is
 * already cancelled; the throwable passed in is ignored.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import okhttp3.Call

class CancelHandler(private val call: Call) : (Throwable?) -> Unit {
    private fun cancelCall(throwable: Throwable?) {
        //当协程被取消时，取消掉网络请求
        if (!call.isCanceled()) {
            call.cancel()
        }
    }

    override fun invoke(p1: Throwable?) {
        cancelCall(p1)
    }
}
