/*
 * Subclasses name a host and load the links of one address, reporting subtitles and links through
 * callbacks.
 */
package app.media.m3u8

/** A video host that gives the links of one of its embed addresses. */
abstract class MainProvider {
    abstract val name: String

    abstract suspend fun loadLinks(data: String, referer: String?, subtitleCallback: (Any) -> Unit, callback: (Any) -> Unit): Any?
}
