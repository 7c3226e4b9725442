package com.dortalor.global.data.remote.di

import javax.inject.Qualifier

/** The pet API's key (BuildConfig.API_KEY), as AuthInterceptor takes it. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiKeyPetsQualifier
