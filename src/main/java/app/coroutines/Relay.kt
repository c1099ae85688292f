/*
 * Carries the two callbacks runSuspend works with: Response.fetch supplies the count and Sink.post
 * receives each Entry, while a Collector receives what runSuspend emits.
 */
package app.coroutines

/** What runSuspend reads its count from ([response]) and posts its entries to ([sink]). */
class Relay(@JvmField val response: Response, @JvmField val sink: Sink) {
    fun interface Response {
        fun fetch(): Int
    }

    fun interface Sink {
        fun post(entry: Entry)
    }
}

/** An entry that runSuspend posts: the value, its hash and the fetched count. */
data class Entry(val value: Any?, val hash: Int, val count: Int)

/** Receives the values that runSuspend emits. */
fun interface Collector {
    suspend fun emit(value: Any?)
}
