/*
 * An HttpRequest for a URL and headers that also carries a string tag.
 */
package app.ads4

import app.tasks.HttpRequest
import java.net.URL

class TaggedUrlRequest(url: URL, headers: Map<String, String>, val tag: String) :
    HttpRequest(url, headers) {
}
