/*
 * Declares Retrofit suspend endpoints: two POSTs that send a raw string body as text/plain and
 * return the raw string response, and a GET returning a parsed base-URL response.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AdBidApi {
    @POST("api/v1/bid")
    @Headers("Content-Type: text/plain")
    suspend fun postBid(@Body body: String): Response<String>

    @POST("api/v1/bid/notice")
    @Headers("Content-Type: text/plain")
    suspend fun postBidNotice(@Body body: String): Response<String>

    @GET("api/v1/location-url/location")
    suspend fun fetchLocationUrl(): Response<RemoteBaseUrlResponse>
}
