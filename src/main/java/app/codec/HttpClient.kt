/*
 * Runs blocking GET requests through one shared OkHttp client and wraps each reply as a Response
 * whose body is read whole into a string. Body.decode and Parser then turn that text into a typed
 * object with Gson. The interceptor reads the setting on every request, so a change to it takes
 * effect on the next call without rebuilding the client.
 */
package app.codec

import app.auth.ConstantTable
import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * The HTTP client of the page finder and the stream extractors. When the setting
 * ConstantTable.extractorHostUrl holds an address, every request goes there instead, path and query kept.
 */
class HttpClient private constructor() {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        // A setting that does not parse as an HTTP URL gives null, and the request then goes out
        // as it was built.
        val host = ConstantTable.extractorHostUrl.toHttpUrlOrNull()
        chain.proceed(if (host == null) request else request.newBuilder()
            .url(request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()).build())
    }.build()

    /**
     * execute() blocks the calling thread until the whole body is read, and use closes the
     * response before the method returns. A missing body becomes empty text, and header() replaces
     * any earlier value of the same name.
     */
    fun get(url: String, headers: Map<String, String> = emptyMap()): Response {
        val request = Request.Builder().url(url)
        headers.forEach { (name, value) -> request.header(name, value) }
        client.newCall(request.build()).execute().use { response ->
            return Response(url, response.code, response.body?.string().orEmpty(), response.header("Content-Type"))
        }
    }

    /** A response read whole; url is the address that was asked for. */
    class Response(val url: String, val code: Int, private val text: String, private val contentType: String?) {
        val isSuccessful: Boolean get() = code in 200..299

        fun text(): String = text

        fun contentType(): String? = contentType

        fun document(): Document = Jsoup.parse(text, url)

        fun parser(): Parser? = Parser

        /** The body of a successful response; null otherwise. */
        fun body(): Body? = if (isSuccessful) Body(text) else null
    }

    class Body(private val text: String) {
        fun <T : Any> decode(contentType: String?, type: KClass<T>): T {
            // A null Content-Type fails this check too.
            if (contentType?.contains("json") != true) throw CodecException("Not JSON: $contentType")
            return Parser.parse(text, type)
        }
    }

    object Parser {
        fun <T : Any> parse(text: String, type: KClass<T>): T =
            Gson().fromJson(text, type.java) ?: throw CodecException("Empty body")
    }

    companion object {
        private val instance = HttpClient()

        @JvmStatic
        fun instance(): HttpClient = instance
    }
}
