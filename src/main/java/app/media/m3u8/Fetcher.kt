/*
 * Each subclass supplies its base address and a suspending search that reports each item and
 * completion through callbacks.
 */
package app.media.m3u8

/** A site that looks a query up and hands on what it finds. */
abstract class Fetcher {
    abstract val baseUrl: String

    abstract suspend fun invoke(query: String, title: String, onItem: (Any?) -> Unit, onComplete: (Any?) -> Unit)
}
