package app.coroutines

import kotlin.jvm.internal.Ref

// Stores the fetched count in count, emits value and, when flag is set, posts an entry built from both.
suspend fun Collector.runSuspend(count: Ref.IntRef, relay: Relay, value: Any?, flag: Boolean) {
    // Set before emit, so count keeps the fetched count even if emit throws.
    count.element = relay.response.fetch()

    emit(value)

    if (flag) {
        // A null value uses hash 0.
        relay.sink.post(Entry(value, value?.hashCode() ?: 0, count.element))
    }
}
