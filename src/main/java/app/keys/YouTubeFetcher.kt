/*
 * Answers a search query by cleaning it into a URL, downloading that URL through the shared M3u8
 * client and handing the result to onComplete, then passing the query's cached items to onItem one
 * by one. Both caches live in the companion object, so every instance shares them.
 */
package app.keys

import app.media.m3u8.Fetcher
import app.media.m3u8.M3u8
import logging.ErrorLog

class YouTubeFetcher : Fetcher() {

    override val baseUrl = "https://www.youtube.com"

    val siteName = "YouTube"

    override suspend fun invoke(
        query: String,
        title: String,
        onItem: (Any?) -> Unit,
        onComplete: (Any?) -> Unit
    ) = search(query, title, onItem, onComplete)

    suspend fun search(
        query: String,
        title: String,
        onItem: (Any?) -> Unit,
        onComplete: (Any?) -> Unit
    ) {
        var cached = resultCache[query]
        // A missing or empty entry counts as a miss; listCache is overwritten on every miss, even
        // when cleaning yields nothing.
        if (cached.isNullOrEmpty()) {
            val cleaned = M3u8.getParser().clean(query, "")
            // Empty cleaned results are not stored, so that query is cleaned again on the next
            // call.
            if (!cleaned.isNullOrEmpty()) resultCache[query] = cleaned
            listCache[query] = loadConnectedItems()
        }

        // With no cached URL, onComplete is never called for this query.
        resultCache[query]?.let { url ->
            onComplete(
                M3u8.download(
                    siteName,
                    siteName,
                    url,
                    M3u8.getClient()
                )
            )
        }

        // Items are delivered after onComplete, in list order.
        listCache[query]?.let { items ->
            for (item in items) {
                onItem(item)
            }
        }
    }

    private fun loadConnectedItems(): List<Any?> {
        return try {
            emptyList()
        } catch (error: Exception) {
            ErrorLog.log(error)
            emptyList()
        }
    }

    companion object {
        // Cleaned URL and item list, cached per query
        @JvmField
        var resultCache: MutableMap<String, String> = mutableMapOf()

        @JvmField
        var listCache: MutableMap<String, List<Any?>> = mutableMapOf()
    }
}
