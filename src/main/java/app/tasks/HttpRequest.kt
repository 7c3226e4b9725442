package app.tasks

import java.net.URL

/**
 * A GET request of the ad SDK: the full URL, query included, and its headers. A request with a
 * body is a TaggedUrlRequest.
 */
open class HttpRequest(val url: URL, val headers: Map<String, String>)
