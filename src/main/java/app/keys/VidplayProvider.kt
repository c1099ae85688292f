package app.keys

import app.media.m3u8.MainProvider

class VidplayProvider : MainProvider() {
    override val name: String get() = mainUrl
    val mainUrl: String = "https://vidplay.site"
    val providerName: String = "Vidplay"
    val enabled: Boolean = true

    override suspend fun loadLinks(
        data: String, referer: String?, subtitleCallback: (Any) -> Unit, callback: (Any) -> Unit
    ): Any? {
        val keys = KeyFetcher.getKeys()
        data.substringBefore("/e/")
        // The video id is the last path segment before the query string
        val id = data.substringBefore("?").substringAfterLast("/")
        val source = buildUrl(null, id)
        // For "…/e/abc?t=123&k=1" this gives "123"; without "t=", substringAfter returns the whole
        // string, so it falls back to everything before the first "&".
        val ts = data.substringAfter("t=").substringBefore("&")
        throw NullPointerException()
    }

    private fun buildUrl(keys: KeyFetcher.Keys?, id: String): String {
        throw NullPointerException()
    }

    abstract class LinkResponse
}
