package com.dortalor.global.data.remote.di

import com.squareup.moshi.Moshi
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
    }
}
