package com.dorrerix.network.call

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with the body text as it came, without parsing.
 */
class RawResponseHandler(private val continuation: CancellableContinuation<Any>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        continuation.resume(it)
    }
}
