/*
 * Subclasses give their base address and load an embed page's sources, handing each subtitle and
 * each source to its Function1 callback.
 */
package app.media.m3u8

/** A site that gives the subtitles and sources of an embed page. */
abstract class SourceProvider {
    abstract val baseUrl: String

    abstract suspend fun loadSources(
        url: String,
        referer: String,
        onSubtitlesFound: kotlin.jvm.functions.Function1<Any, Any>,
        onSourceFound: kotlin.jvm.functions.Function1<Any, Any>,
    )
}
