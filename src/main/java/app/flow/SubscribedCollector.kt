/*
 * Wraps a downstream collector, and emit passes straight through. onSubscription runs the action,
 * then recurses into the wrapped collector if it is also a SubscribedCollector, so the outermost
 * action runs first.
 */
package app.flow

import functions.Binary
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Passes values on to [collector]; [onSubscription] first runs [action], a suspend lambda on the collector. */
class SubscribedCollector(private val collector: FlowCollector, private val action: Binary) : FlowCollector {
    override suspend fun emit(value: Any?) = collector.emit(value)

    suspend fun onSubscription() {
        suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(collector, it) }
        (collector as? SubscribedCollector)?.onSubscription()
    }
}
