/*
 * Adds the pet API key as the x-api-key header to each request the OkHttp client sends.
 */
package com.dortalor.global.data.remote.intercepter

import com.dortalor.global.data.remote.di.ApiKeyPetsQualifier
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the pet API's key with every request. */
class AuthInterceptor @Inject constructor(
    @ApiKeyPetsQualifier private val apiKey: String,
) : Interceptor {
    /**
     * header() replaces an existing x-api-key rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-api-key", apiKey).build())
}
