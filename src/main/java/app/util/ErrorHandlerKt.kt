/*
 * Launches coroutines whose uncaught exceptions are logged and passed to an optional callback.
 * launchSafely adds an ExceptionHandlerElement only when the context has no
 * CoroutineExceptionHandler. That element routes into handleError, which passes the error on to
 * dispatchError.
 */
package app.util

import error.TunerException
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun handleError(e: Throwable, onError: ((Throwable) -> Unit)?) {
    dispatchError(e, onError)
}

/**
 * Logs every error with Timber before deciding what to do. A non-null callback receives all
 * errors, including those that would otherwise be rethrown.
 */
fun dispatchError(e: Throwable, onError: ((Throwable) -> Unit)?) {
    timber.log.Timber.e(e)
    when {
        onError != null -> onError(e)
        else -> {
            // Without a handler, only these errors are swallowed; all others are rethrown
            when (e) {
                is TunerException, is SocketTimeoutException -> {

                }
                else -> throw e
            }
        }
    }
}

fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // A handler already in the caller's context takes precedence, and onError is then ignored.
    val finalContext = if (context[CoroutineExceptionHandler] == null) {
        context + ExceptionHandlerElement(onError)
    } else {
        context
    }
    return launch(finalContext, block = block)
}

private class ExceptionHandlerElement(private val onError: ((Throwable) -> Unit)?) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleError(exception, onError)
    }
}
