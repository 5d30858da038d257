package com.dorrerix.network.call

import com.dorrerix.network.DealWithResponseUtil
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

/**
 * Function-typed handler so an instance can be invoked directly with the response body string.
 */
class ListResponseHandler3(private val continuation: CancellableContinuation<List<Any>>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        // The whole raw body is logged at debug level before parsing.
        Timber.d("dealWithList $it")

        // parseDataList resumes the continuation with the list or a ParseDataException
        DealWithResponseUtil.parseDataList<Any>(it, continuation)
    }
}
