/*
 * Response body that mirrors a request's length, type and headers and serves its content through
 * an observable wrapper. The underlying channel is chosen once, at construction, from the kind of
 * source.
 */
package network.call

import app.ads.AdCloseHandler
import app.http.headers.ContentType
import app.http.headers.HttpHeaders
import coroutines.FragmentArgs
import coroutines.context.CoroutineContext
import io.ktor.client.utils.observable
import io.ktor.utils.io.ByteReadChannel
import network.content.ClientCallBody
import network.content.ClientCallReadChannel
import network.content.ClientCallRequest
import network.content.ClientCallSource

public class CallResponseBody(
    public val source: ClientCallRequest,
    callContext: AdCloseHandler,
    public val attributes: FragmentArgs,
) : ClientCallBody() {

    private val callContext: CoroutineContext = callContext

    /**
     * A byte source is wrapped whole, a read-channel source yields an empty channel, and a body
     * source hands over its own channel.
     */
    private val content: ByteReadChannel = when (source) {
        is ClientCallSource -> ByteReadChannel(source.bytes())
        is ClientCallReadChannel -> ByteReadChannel.Empty
        is ClientCallBody -> source.readFrom()
    }

    override val contentLength: Long?
        get() = source.contentLength

    override val contentType: ContentType?
        get() = source.contentType

    override val headers: HttpHeaders
        get() = source.headers

    override fun readFrom(): ByteReadChannel {
        // Every call wraps the same channel made at construction, so bytes read through one
        // wrapper are gone for the next.
        return content.observable(callContext, source.contentLength, attributes)
    }
}
