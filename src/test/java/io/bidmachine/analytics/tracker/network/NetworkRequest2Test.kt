/*
 * Checks that a NetworkRequest2 whose URL cannot produce an HTTP answer calls only its failure
 * callback. A minimal Request posts a fixed three-byte body and is enqueued, and the test waits up
 * to five seconds on a latch counted down by the failure callback.
 */
package io.bidmachine.analytics.tracker.network

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class NetworkRequest2Test {

    private class Request(url: String) : NetworkRequest2<Request>(HttpMethod.Post, url) {
        override fun getSelf() = this
        override fun buildBody(): ByteArray = byteArrayOf(1, 2, 3)
        override fun configureConnection(connection: URLConnection) = Unit
    }

    @Test
    fun aRequestThatGetsNoHttpAnswerReachesOnlyItsFailureCallback() {
        val failed = CountDownLatch(1)
        var succeeded = false

        // A file: URL opens a URLConnection that is not an HttpURLConnection, and the path does
        // not exist, so no HTTP answer can come back.
        Request("file:///no/such/metrics/endpoint")
            .setFailureCallback { failed.countDown() }
            .setSuccessCallback { succeeded = true }
            .enqueue()

        assertTrue(failed.await(5, TimeUnit.SECONDS))
        assertFalse(succeeded)
    }
}
