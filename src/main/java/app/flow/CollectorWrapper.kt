/*
 * Wraps a FlowCollector so each emitted value reaches it through `runInContextUndispatched`, using
 * the given context and one thread-context holder.
 */
package app.flow

import app.internal.threadContextHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper(
    private val wrapper: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {
    /**
     * Computed once from the context and passed to every emit.
     */
    private val holder = threadContextHolder(context)
    // Created once and reused for every emitted value
    private val emitRef: suspend (Any?) -> Unit = { wrapper.emit(it) }
    override suspend fun emit(value: Any?) {
        runInContextUndispatched(context, value, holder, emitRef)
    }
}
