package com.dorrerix.base.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * launch that does not crash: a failure is logged and handed to onError instead of going to the
 * thread's uncaught-exception handler. Like any CoroutineExceptionHandler it only takes effect for
 * root coroutines (viewModelScope, lifecycleScope, GlobalScope launches).
 */
fun CoroutineScope.launchSafe(
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        Logger.e(throwable)
        onError?.invoke(throwable)
    }
    return launch(dispatcher + handler, block = block)
}
