/*
 * Turns a response body string into a list result for the suspended caller held in the
 * continuation.
 */
package com.dorrerix.network

import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class PostListAltParser(private val continuation: CancellableContinuation<List<Any>>):Function1<String,Unit> {
    override fun invoke(it: String) {
        // Logs the raw text before it is parsed.
        Timber.d("dealWithList ${it}")
        DealWithResponseUtil.parseDataList<Any>(it,continuation)
    }

}
