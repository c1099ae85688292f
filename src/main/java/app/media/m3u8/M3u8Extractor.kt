/*
 * Fetches the playlist on the IO dispatcher: a master playlist yields its variants, one without
 * variants yields itself, and a failed, unreachable or non-playlist reply yields only the
 * fallback.
 */
package app.media.m3u8

import app.codec.HttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Resolves an m3u8 address into its streams: a master playlist's variants, or the playlist itself. */
object M3u8Extractor {
    private val RESOLUTION = Regex("""RESOLUTION=\d+x(\d+)""")

    /**
     * Each stream carries the headers it was asked with (with Referer and Origin when given). A
     * playlist that can't be had or read gives the fallback address alone.
     */
    suspend fun extract(
        streamUrl: String, referer: String, origin: String, quality: Int?, headers: Map<String, String>, fallbackUrl: String,
    ): List<M3u8Streams.M3u8Stream> = withContext(Dispatchers.IO) {
        // Copies the caller's headers, so adding Referer and Origin leaves their map untouched;
        // every returned stream shares this copy.
        val requestHeaders = headers.toMutableMap()
        if (referer.isNotBlank()) requestHeaders["Referer"] = referer
        if (origin.isNotBlank()) requestHeaders["Origin"] = origin
        val response = try { HttpClient.instance().get(streamUrl, requestHeaders) } catch (e: IOException) { null }
        // Lines are trimmed and blank ones dropped, so leading blank lines or indentation before
        // #EXTM3U still pass the check below.
        val lines = response?.takeIf { it.isSuccessful }?.text()?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (lines == null || lines.firstOrNull() != "#EXTM3U") {
            return@withContext listOf(M3u8Streams.M3u8Stream(fallbackUrl, quality, requestHeaders))
        }
        // zipWithNext pairs each line with the one after it, so a variant counts only when its
        // STREAM-INF tag is directly followed by a URI line.
        val streams = lines.zipWithNext().filter { (tag, uri) -> tag.startsWith("#EXT-X-STREAM-INF") && !uri.startsWith("#") }
            .map { (tag, uri) ->
                val height = RESOLUTION.find(tag)?.groupValues?.get(1)?.toInt()
                M3u8Streams.M3u8Stream(streamUrl.toHttpUrl().resolve(uri)?.toString() ?: uri, height ?: quality, requestHeaders)
            }
        streams.ifEmpty { listOf(M3u8Streams.M3u8Stream(streamUrl, quality, requestHeaders)) }
    }
}
