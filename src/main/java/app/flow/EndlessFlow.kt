/*
 * Declares the flow and collector pair that ChainedFlow and SubscribedCollector build on.
 */
package app.flow

/** A flow that never completes: collect only ends by throwing. */
interface EndlessFlow {
    suspend fun collect(collector: FlowCollector): Nothing
}

/** Receives the values of an EndlessFlow. */
fun interface FlowCollector {
    suspend fun emit(value: Any?)
}
