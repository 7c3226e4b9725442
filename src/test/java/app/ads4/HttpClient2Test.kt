/*
 * Covers how HttpClient2 builds requests and maps errors. Its OkHttp client uses an interceptor
 * that records each request and lets the test choose the response. A plain HttpRequest goes out as
 * a GET with its headers. A TaggedUrlRequest is posted with its tag as a JSON body. A 404 status
 * and thrown IOExceptions come back as BaseSdkException with a shortened message.
 */
package app.ads4

import app.tasks.HttpRequest
import io.tormera.sdk.BaseSdkException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OkHttp client answers from a local interceptor; nothing goes to the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpClient2Test {
    private val sent = mutableListOf<Request>()

    /**
     * answer builds the response from the recorded request; an exception it throws reaches
     * HttpClient2 as if the network call itself had failed.
     */
    private fun client(answer: (Request) -> Response): HttpClient2 {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain -> chain.request().also { sent += it }.let(answer) })
            .build()
        return HttpClient2(NetworkMonitor2(LogConfig(), Dispatchers.Unconfined), LogConfig(), okHttp)
    }

    /**
     * The message is "status" plus the code, and the body is labelled application/json.
     */
    private fun response(request: Request, code: Int, body: String) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()

    private val manifestUrl = URL("https://api.adsdk.example/api/v1/manifest/?bundle_id=app")

    @Test
    fun getRequestCarriesHeadersAndReturnsTheBody() = runBlocking {
        val http = client { response(it, 200, "{\"ads\":[]}") }

        // fetchString returns the body text unchanged; fetchBytes returns a stream, read below
        // with readBytes.
        val body = http.fetchString(HttpRequest(manifestUrl, mapOf("apiKey" to "key-1")))

        assertEquals("{\"ads\":[]}", body)
        assertEquals("GET", sent.single().method)
        assertEquals("key-1", sent.single().header("apiKey"))
        assertEquals(manifestUrl.toString(), sent.single().url.toString())
        assertEquals("bytes", String(client { response(it, 200, "bytes") }.fetchBytes(HttpRequest(manifestUrl, emptyMap())).readBytes()))
    }

    @Test
    fun taggedRequestIsPostedWithItsTagAsJson() = runBlocking {
        val http = client { response(it, 200, "ok") }

        // The tag string becomes the POST body byte for byte, with content type application/json;
        // charset=utf-8.
        http.fetchString(TaggedUrlRequest(URL("https://api.prod.adsdk.example/api/v1/analytics/"), emptyMap(), "[{\"id\":\"e1\"}]"))

        val request = sent.single()
        assertEquals("POST", request.method)
        assertEquals("application/json; charset=utf-8", request.body!!.contentType().toString())
        assertEquals("[{\"id\":\"e1\"}]", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun failuresBecomeSdkExceptions() = runBlocking {
        // A 404 reduces to its status code. A host lookup failure keeps the simple class name and
        // the text before the first colon. A socket timeout is prefixed with "Connection timed
        // out". A null message leaves only the class name and no cause.
        assertEquals("404", failure { response(it, 404, "missing") }.message)
        assertEquals(
            "IOException: Unable to resolve host \"backend.example\"",
            failure { throw IOException("Unable to resolve host \"backend.example\": No address associated with hostname") }.message,
        )
        assertEquals("Connection timed out: timeout", failure { throw SocketTimeoutException("timeout") }.message)
        // The cast selects IOException's String constructor, which gives an exception whose
        // message is null.
        val generic = failure { throw IOException(null as String?) }
        assertEquals("IOException", generic.message)
        assertNull(generic.cause)
    }

    /**
     * Returns the BaseSdkException so its message and cause can be checked. Any other exception
     * propagates, and a call that does not throw fails the test.
     */
    private suspend fun failure(answer: (Request) -> Response): BaseSdkException {
        try {
            client(answer).fetchString(HttpRequest(manifestUrl, emptyMap()))
        } catch (e: BaseSdkException) {
            return e
        }
        fail("expected BaseSdkException")
        // Never reached after fail, but lets the function compile without a return value, since
        // fail is declared to return nothing.
        throw AssertionError()
    }
}
