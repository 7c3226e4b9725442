/*
 * Drives a unary gRPC call by hand. RecordingCall keeps the listener and headers given to start,
 * and the test then plays the server by calling onMessage and onClose on that listener.
 * HeaderClientInterceptor is expected to add ExtraHeaders to the headers that start sends.
 * UnaryResponseObserver turns a message or a failed status into the result of GrpcFuture.
 */
package app.grpc

import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.Status
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ExecutionException

class UnaryResponseObserverTest {

    /**
     * Request, cancel, halfClose and sendMessage do nothing, so start is the only call that leaves
     * a trace.
     */
    private class RecordingCall : ClientCall<Any, Any>() {
        var startedHeaders: Metadata? = null
        var startedListener: Listener<Any>? = null
        override fun start(responseListener: Listener<Any>, headers: Metadata) {
            startedListener = responseListener
            startedHeaders = headers
        }
        override fun request(numMessages: Int) = Unit
        override fun cancel(message: String?, cause: Throwable?) = Unit
        override fun halfClose() = Unit
        override fun sendMessage(message: Any) = Unit
    }

    private val key = Metadata.Key.of("x-extra", Metadata.ASCII_STRING_MARSHALLER)

    @Test
    fun theCallsOneMessageCompletesTheFutureAndTheExtraHeadersGoOut() {
        val call = RecordingCall()
        val future = GrpcFuture(call)
        val extra = Metadata().apply { put(key, "v1") }

        // Starting with an empty Metadata shows that the v1 value can only have come from
        // ExtraHeaders.
        HeaderClientInterceptor(ExtraHeaders(extra), call).start(UnaryResponseObserver(future), Metadata())
        call.startedListener!!.onMessage("reply")
        // A message followed by an OK close is how a unary call ends; the future is read only
        // after both.
        call.startedListener!!.onClose(Status.OK, Metadata())

        assertEquals("v1", call.startedHeaders!!.get(key))
        assertEquals("reply", future.get())
    }

    @Test
    fun aFailedStatusReachesTheFutureAsItsError() {
        val future = GrpcFuture(RecordingCall())

        // Only onClose is called on the observer, with no start, so a failed status alone must
        // fail the future.
        UnaryResponseObserver(future).onClose(Status.UNAVAILABLE, Metadata())

        val error = runCatching { future.get() }.exceptionOrNull()
        // Future.get wraps the failure in ExecutionException, and its cause carries the status
        // code.
        assertTrue(error is ExecutionException)
        assertSame(Status.Code.UNAVAILABLE, (error!!.cause as StatusRuntimeException).status.code)
    }
}
