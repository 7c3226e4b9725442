package com.dortalor.sdk.ads

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Melakukan ping ke URL.
 *
 * @param url URL yang akan di-ping.
 */
internal class UrlPingJob(private val url: String) {
    /**
     * Runs the HTTP call on the calling thread, even though this is a suspend function.
     */
    suspend fun ping() {
        // A new client is built on every ping, so pings share no connection pool.
        val httpClient = OkHttpClient()

        // Membuat request
        val request = Request.Builder()
            .url(url)
            .build()

        // Eksekusi request secara blocking (tapi diapit coroutine)
        FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).close()
    }
}
