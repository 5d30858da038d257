/*
 * Hands a response body string to DealWithResponseUtil.parseData for a caller awaiting one value.
 */
package com.dorrerix.network

import kotlinx.coroutines.CancellableContinuation

class PostSingleParser(private val continuation: CancellableContinuation<Any>) :Function1<String,Unit> {


    override fun invoke(it: String) {
        DealWithResponseUtil.parseData<Any>(it,continuation)
    }

}
