package com.dorrerix.network.call

import com.dorrerix.network.DealWithResponseUtil
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

/**
 * Used as a (String) -> Unit so it can be passed directly as the body handler of dealWithResponse.
 */
class ListResponseHandler(private val continuation: CancellableContinuation<List<Any>>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        // Logs the full raw body before parsing, so large or sensitive payloads appear in debug
        // logs.
        Timber.d("dealWithList $it")

        // parseDataList resumes the continuation with the list or a ParseDataException
        DealWithResponseUtil.parseDataList<Any>(it, continuation)
    }
}
