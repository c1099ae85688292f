package app.coroutines

import kotlin.jvm.internal.Ref

// Stores the fetched count in t, emits value and, when flag is set, posts an entry built from both.
suspend fun Collector.runSuspend(t: Ref.IntRef, r: Relay, value: Any?, flag: Boolean) {
    val local = r.response.fetch()

    // Set before emit, so t keeps the count even if emit throws.
    t.element = local

    emit(value)

    if (flag) {
        // A null value uses hash 0.
        val ctx = Context2(value, value?.hashCode() ?: 0, t.element)

        r.sink.post(ctx)
    }
}
