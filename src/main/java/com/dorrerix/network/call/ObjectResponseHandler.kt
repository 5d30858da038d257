package com.dorrerix.network.call

import com.dorrerix.network.DealWithResponseUtil
import kotlinx.coroutines.CancellableContinuation

/**
 * Unlike the list handlers, this one does not log the raw body before parsing.
 */
class ObjectResponseHandler(private val continuation: CancellableContinuation<Any>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        // parseData resumes the continuation with the parsed value or a ParseDataException
        DealWithResponseUtil.parseData<Any>(it, continuation)
    }
}
