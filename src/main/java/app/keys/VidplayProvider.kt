/*
 * Turns an embed page URL into streams and subtitles by fetching keys, encoding the video id into
 * a media-info URL and requesting it with the page's t value. It then passes each subtitle track
 * to subtitleCallback and expands each source through M3u8Extractor into callback.
 */
package app.keys

import app.codec.HttpClient
import app.media.m3u8.M3u8Extractor
import app.media.m3u8.MainProvider

class VidplayProvider : MainProvider() {
    /**
     * Reports the site URL as the name, not providerName.
     */
    override val name: String get() = mainUrl
    val mainUrl: String = "https://vidplay.site"
    val providerName: String = "Vidplay"
    val enabled: Boolean = true

    override suspend fun loadLinks(
        data: String, referer: String?, subtitleCallback: (Any) -> Unit, callback: (Any) -> Unit
    ): Any? {
        val keys = KeyFetcher.fetchKeys()
        data.substringBefore("/e/")
        // The video id is the last path segment before the query string
        val id = data.substringBefore("?").substringAfterLast("/")
        val source = buildUrl(keys, id)
        // For ".../e/abc?t=42&x=1" this gives "42".
        val ts = data.substringAfter("t=").substringBefore("&")
        // Without a referer, the embed URL itself is sent as Referer.
        val response = HttpClient.instance().get("$source?t=$ts", mapOf("Referer" to (referer ?: data)))
        val links = response.parser()!!.parse(response.text(), LinkResponse::class)
        links.tracks.orEmpty().forEach { subtitleCallback(SubtitleSource(it.file, it.label.orEmpty(), "SUB", false)) }
        for (file in links.sources.orEmpty()) {
            M3u8Extractor.extract(file.file, "$mainUrl/", mainUrl, null, emptyMap(), file.file).forEach(callback)
        }
        // True only if at least one source came back, whatever the tracks.
        return !links.sources.isNullOrEmpty()
    }

    private fun buildUrl(keys: KeyFetcher.KeyBase?, id: String): String {
        // Throws when keys is null, due to !!.
        return "$mainUrl/mediainfo/${keys!!.encode(1, id)}"
    }

    /** The media info of a video: its stream files and subtitle tracks. */
    class LinkResponse(val sources: List<File>?, val tracks: List<File>?) {
        class File(val file: String, val label: String?)
    }
}
