/*
 * Scrapes one page for media. findMediaSources fetches it, passes subtitle track addresses on,
 * then collects stream addresses from video and source tags and from raw text, emitting each
 * distinct address once.
 */
package app.media.m3u8

import app.codec.HttpClient
import org.jsoup.nodes.Element

/**
 * A media stream found on a page: its address, the referer it needs, its quality (0 when the page
 * gives none), the page it was found on, and its own request headers.
 */
data class M3u8Source(
    val url: String,
    val referer: String,
    val quality: Int,
    val source: String,
    val headers: Map<String, String> = emptyMap(),
)

/**
 * Lazy, so a match ends at the first .m3u8 or .mp4 and keeps any query after it; quotes, spaces
 * and angle brackets end the address.
 */
private val MEDIA_URL = Regex("""https?://[^\s"'<>]+?\.(?:m3u8|mp4)(?:\?[^\s"'<>]*)?""")

/**
 * Finds the media streams of a page: video and source elements, then any m3u8 or mp4 address in its
 * text, each once. Subtitle tracks go to onSubtitle. False when the page can't be had or holds none.
 */
fun extractMediaSources(pageUrl: String, onSubtitle: (String) -> Unit, onFound: (M3u8Source) -> Unit): Boolean =
    findMediaSources(HttpClient.instance(), pageUrl, pageUrl, onSubtitle, onFound)

internal fun findMediaSources(
    client: HttpClient, pageUrl: String, source: String, onSubtitle: (String) -> Unit, onFound: (M3u8Source) -> Unit,
): Boolean {
    val response = client.get(pageUrl)
    if (!response.isSuccessful) return false
    val document = response.document()
    document.select("track[src]").forEach { onSubtitle(it.absUrl("src")) }
    /**
     * Keyed by address in insertion order: an address found both as a tag and in the text keeps
     * the tag's quality and position.
     */
    val found = LinkedHashMap<String, Int>()
    document.select("video[src], source[src]").forEach { found.putIfAbsent(it.absUrl("src"), quality(it)) }
    MEDIA_URL.findAll(response.text()).forEach { found.putIfAbsent(it.value, 0) }
    /**
     * Each stream records this page as its referer and the caller's source separately, so download
     * can name a different origin page.
     */
    found.forEach { (url, quality) -> onFound(M3u8Source(url, pageUrl, quality, source)) }
    return found.isNotEmpty()
}

/** The height a source element gives in its size, res or label attribute ("720", "720p"). */
private fun quality(element: Element): Int =
    listOf("size", "res", "label").firstNotNullOfOrNull { element.attr(it).filter(Char::isDigit).toIntOrNull() } ?: 0
