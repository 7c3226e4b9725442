/*
 * Function object used as the initializer of ApiManager's lazy Retrofit. Each invocation builds a
 * Retrofit on the current ApiManager.baseUrl, using a fresh client from createHttpClient. The
 * scalars converter is registered before Gson, so plain string and primitive types are converted
 * by it first.
 */
package com.dortalor.sdk.ads

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.Objects

object RetrofitFactory :()-> Retrofit {
    override fun invoke(): Retrofit {
        val retrofit = Retrofit.Builder().apply {
            baseUrl(ApiManager.baseUrl)

            addConverterFactory(
                ScalarsConverterFactory.create()
            )
            addConverterFactory(
                GsonConverterFactory.create(Gson())
            )
            callFactory(Objects.requireNonNull(ApiManager.createHttpClient(), "client == null"))
        }.build()
        return retrofit
    }
}
