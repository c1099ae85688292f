package app.flow

import functions.Binary

/**
 * Each collect re-collects upstream, and returning Nothing means it only ends by throwing.
 */
class ChainedCollector(private val upstream: ImpressionEvent, private val transform: Binary) : ImpressionEvent {
    // Collects the upstream through a collector that wraps the downstream one with the transform
    override suspend fun collect(collector: Context2): Nothing = upstream.collect(ActionTokenContinuation(collector, transform))
}
