package app.flow

import functions.Binary

/**
 * Each collect re-collects upstream, and returning Nothing means it only ends by throwing.
 */
class ChainedFlow(private val upstream: EndlessFlow, private val transform: Binary) : EndlessFlow {
    // Collects the upstream through a collector that wraps the downstream one with the transform
    override suspend fun collect(collector: FlowCollector): Nothing = upstream.collect(SubscribedCollector(collector, transform))
}
