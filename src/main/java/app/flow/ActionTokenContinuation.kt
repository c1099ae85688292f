package app.flow

import functions.Binary
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Passes values on to [collector]; [onSubscription] first runs [action], a suspend lambda on the collector. */
class ActionTokenContinuation(private val collector: Context2, private val action: Binary) : Context2 {
    override suspend fun emit(value: Any?) = collector.emit(value)

    suspend fun onSubscription() {
        suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(collector, it) }
        (collector as? ActionTokenContinuation)?.onSubscription()
    }
}
