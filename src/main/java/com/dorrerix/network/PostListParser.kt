/*
 * Logs a response body string, then parses it as a list for the waiting continuation.
 */
package com.dorrerix.network

import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class PostListParser(private val continuation: CancellableContinuation<List<Any>>):Function1<String,Unit> {
    override fun invoke(it: String) {
        Timber.d("dealWithList ${it}")
        DealWithResponseUtil.parseDataList<Any>(it,continuation)
    }

}
