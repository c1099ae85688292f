/*
 * Shares the extractors' single HttpClient and address parser. download runs the page finder with
 * subtitles ignored, logs an IOException under the name and address, and returns whatever streams
 * it gathered.
 */
package app.media.m3u8

import app.codec.HttpClient
import java.io.IOException
import logging.ErrorLog
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The extractors' helpers: the client, an address parser, and the streams of a page. */
object M3u8 {
    object Parser {
        /** The address text names, resolved against base when base is given; null unless it is http(s). */
        fun clean(text: String, base: String): String? =
            (if (base.isBlank()) text.trim().toHttpUrlOrNull() else base.toHttpUrlOrNull()?.resolve(text.trim()))?.toString()
    }

    fun getParser(): Parser = Parser

    fun getClient(): HttpClient = HttpClient.instance()

    /** The media streams of the page at url, found as the page finder finds them, each with the given source; name is for the log. */
    fun download(name: String, source: String, url: String, client: HttpClient): List<M3u8Source> = buildList {
        try {
            findMediaSources(client, url, source, {}) { add(it) }
        } catch (e: IOException) {
            ErrorLog.log(IOException("$name: $url", e))
        }
    }
}
