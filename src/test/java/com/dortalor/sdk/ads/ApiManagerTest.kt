package com.dortalor.sdk.ads

import java.net.ServerSocket
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiManagerTest {

    @Test
    fun aCallThatCannotConnectComesBackAsA404Response() {
        // A port that nothing listens on: the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        val request = Request.Builder().url("http://localhost:$port/bid").build()

        val response = ApiManager.createHttpClient().newCall(request).execute()

        // The house ads' interceptor turns the failure into a response instead of letting it throw.
        assertEquals(404, response.code)
    }
}
