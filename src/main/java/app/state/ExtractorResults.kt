/*
 * One shared volatile slot: each publish, publishKeys included, replaces the last value for every
 * thread.
 */
package app.state

/** Keeps the latest value that the stream extractors published: the keys they fetched, the sources they parsed. */
object ExtractorResults {
    @Volatile
    var latest: Any? = null
        private set

    fun publish(value: Any?) {
        latest = value
    }

    fun publishKeys(keys: Any?) = publish(keys)
}
