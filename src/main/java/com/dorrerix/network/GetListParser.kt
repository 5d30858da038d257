/*
 * Parses a response body string as a list for the continuation it was built with.
 */
package com.dorrerix.network

import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class GetListParser (private val continuation: CancellableContinuation<List<Any>>): Function1<String,Unit>{
    override fun invoke(it: String) {
            // Logs the raw body at debug level before parsing.
            Timber.d("dealWithList ${it}")
            DealWithResponseUtil.parseDataList<Any>(it,continuation)
    }

}
