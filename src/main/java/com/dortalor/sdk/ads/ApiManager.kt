/*
 * Holds the SDK's shared network setup: a settable base URL, an OkHttp client with 30-second
 * timeouts plus the request interceptor, and the AdBidApi service made from the Retrofit that
 * RetrofitFactory builds. retrofitLazy builds that Retrofit only once, from baseUrl at first
 * access, so later setBaseUrl calls do not change it. intercept turns a thrown exception into a
 * synthetic response instead of rethrowing it.
 */
package com.dortalor.sdk.ads

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object ApiManager {
    var baseUrl: String = "https://api-mediation.example/"
        private set
    private var apiService: AdBidApi? = null

    /** Instance singleton SDK pakai Retrofit lazy */
    private val retrofitLazy = lazy(RetrofitFactory)

    private val interceptors: MutableList<Interceptor> = ArrayList()

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // Clearing first stops repeated calls, from RetrofitFactory and from clientLazy, from
        // adding the interceptor twice to this shared list.
        interceptors.clear()
        addInterceptors()
        // Pasang interceptors
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        return builder.build()
    }

    fun setBaseUrl(url: String) {
        this.baseUrl = url
    }

    @JvmStatic
    fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request().newBuilder().build())
        } catch (e: Exception) {
            // For example, a SocketTimeoutException yields 408, an UnknownHostException yields
            // 400, and any other exception yields 404; the body is the exception's toString
            // wrapped in braces.
            val responseCode = when {
                e is SocketTimeoutException -> 408
                e is UnknownHostException || e is ConnectionShutdownException -> 400
                e is IOException -> 404
                else -> 404
            }
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(responseCode)
                .message(e.message ?: "")
                .body("{$e}".toResponseBody())
                .build()
        }
    }

    private fun addInterceptors() {
        interceptors.add(ads.RequestInterceptor())
    }

    fun getApiService(): AdBidApi {
        // Returns the service stored by refreshApiService; until that has run, each call creates a
        // new proxy and does not keep it.
        return apiService ?: retrofitLazy.value.create(AdBidApi::class.java)
    }

    private val clientLazy = lazy { createHttpClient() }
    private val apiServiceLazy = lazy { AdServiceProvider.instance }

    fun getLazyApiService(): AdBidApi {
        return apiServiceLazy.value

    }

    fun refreshApiService() {
        apiService = retrofitLazy.value.create(AdBidApi::class.java)
    }

}
