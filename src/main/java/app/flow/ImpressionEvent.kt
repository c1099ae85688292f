package app.flow

/** A flow that never completes: collect only ends by throwing. */
interface ImpressionEvent {
    suspend fun collect(collector: Context2): Nothing
}

/** Receives the values of an ImpressionEvent. */
fun interface Context2 {
    suspend fun emit(value: Any?)
}
