/*
 * Finds media sources on a page off the main thread and returns them on the main thread. fetchPage
 * runs extractMediaSources in an IO coroutine and turns each reported source into a VideoResult,
 * with request headers built by buildHeaders. It then passes the list to the callback on
 * Dispatchers.Main, or an empty list when nothing is found or an exception is thrown. buildHeaders
 * starts from fixed browser-style defaults and lets the source's own headers override them.
 */
package app.codec

import app.media.m3u8.M3u8Source
import app.media.m3u8.extractMediaSources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FetchRequests {

    /**
     * 在 IO 线程解析页面中的媒体，完成后在主线程回调结果；失败或无结果时回调空列表。
     */
    @JvmStatic
    fun fetchPage(
        pageUrl: String,
        callback: (List<VideoResult>) -> Unit
    ){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val results = mutableListOf<VideoResult>()
                // The trailing lambda collects each result as it is reported. The returned flag
                // still decides whether those results are delivered.
                val found = extractMediaSources(pageUrl, { }) { mediaResult ->
                    results.add(
                        VideoResult(
                            mediaResult.url,
                            buildHeaders(mediaResult),
                            mediaResult.referer,
                            mediaResult.quality.toString(),
                            mediaResult.source
                        )
                    )
                }
                withContext(Dispatchers.Main) {
                    // Collected results are discarded if found is false.
                    if (found && results.isNotEmpty()) {
                        callback(results)
                    } else {
                        callback(emptyList())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback(emptyList())
                }
            }
        }
    }

    /**
     * 普通请求，手动构建 headers，自动使用 UA/Referer 自定义
     */
    fun buildHeaders(source: M3u8Source): Map<String, String> {
        val headers = mutableMapOf<String, String>()

        headers["accept"] = "*/*"
        headers["sec-ch-ua"] = "\"Chromium\";v=\"91\", \" Not;A Brand\";v=\"99\""
        headers["sec-ch-ua-mobile"] = "?0"
        headers["sec-fetch-user"] = "?1"
        headers["sec-fetch-mode"] = "navigate"
        headers["sec-fetch-dest"] = "video"
        // The User-Agent is matched case-insensitively, with a fixed desktop Chrome string as the
        // fallback.
        headers["user-agent"] = source.headers.entries
            .firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }
            ?.value
            ?: ("Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36")
        if (source.referer.isNotBlank()) {
            headers["referer"] = source.referer
        }

        // 合并来源自带的 headers（优先级更高）
        headers.putAll(source.headers)

        return headers
    }
}
