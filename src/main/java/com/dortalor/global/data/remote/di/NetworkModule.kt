/*
 * Provides the network graph through Hilt, as singletons where marked: one Moshi, an OkHttp client
 * that adds the API key header before logging, a Retrofit on BuildConfig.API_DOMAIN that converts
 * with that Moshi, and the PetService built from it. The error-body adapter comes from the same
 * Moshi.
 */
package com.dortalor.global.data.remote.di

import com.dortalor.global.data.BuildConfig
import com.dortalor.global.data.remote.PetService
import com.dortalor.global.data.remote.intercepter.AuthInterceptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's network module. The singleton component takes its Moshi from here (the remote config
 * values are read through Moshi's generated adapters).
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    companion object {
        @Provides
        @Singleton
        fun provideMoshi(): Moshi = Moshi.Builder().build()

        /** An error body's fields by name ("code", "message"), for RemoteErrorMapperImpl. */
        @Provides
        fun errorResponseJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

        /**
         * The unqualified String binding is the base URL, and the key is told apart only by
         * ApiKeyPetsQualifier, so another unqualified String provider in this component would be a
         * duplicate binding.
         */
        @Provides
        fun petApiBaseUrl(): String = BuildConfig.API_DOMAIN

        @Provides
        @ApiKeyPetsQualifier
        fun provideApiKeyClient(): String = BuildConfig.API_KEY

        /** Request and response lines only, and only in debug builds. */
        @Provides
        @Singleton
        fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }

        /**
         * Interceptors run in the order added, so the logger sees each request with x-api-key
         * already set; BASIC logs only the request and response lines, not headers.
         */
        @Provides
        @Singleton
        fun provideOkHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor,
            authInterceptor: AuthInterceptor,
        ): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()

        /**
         * Retrofit requires the base URL to end in a slash, and the relative path images/search is
         * resolved against it.
         */
        @Provides
        @Singleton
        fun bookApiRetrofit(baseUrl: String, moshi: Moshi, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()

        @Provides
        @Singleton
        fun bookApiService(retrofit: Retrofit): PetService = retrofit.create(PetService::class.java)
    }
}
