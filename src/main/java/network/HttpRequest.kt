package network

import app.ads4.GsonHolder
import app.ads4.TaggedUrlRequest
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Describes one ad-SDK request by its parts: the base URL, its query parameters, its headers and
 * an optional body. [build] makes the request that HttpClient2 sends: a GET, or a JSON POST when a
 * body is given.
 */
class HttpRequest(
    val url: String,
    val parameters: Map<String, String>,
    val headers: Map<String, String>,
    val body: Any?,
) {
    /** A plain GET of [url]. */
    constructor(url: String) : this(url, emptyMap(), emptyMap(), null)

    fun build(): app.tasks.HttpRequest {
        val fullUrl = url.toHttpUrl().newBuilder()
            .apply { parameters.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
            .toUrl()
        return if (body == null) {
            app.tasks.HttpRequest(fullUrl, headers)
        } else {
            TaggedUrlRequest(fullUrl, headers, GsonHolder.gson.toJson(body))
        }
    }
}
