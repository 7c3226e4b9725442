/*
 * Supplies the OkHttpClient that the bookApiRetrofit factory hands to Retrofit, built by
 * NetworkModule.Companion.provideOkHttpClient from a logging interceptor and an AuthInterceptor.
 * Each get asks both providers for a value, logging first, then calls the static
 * provideOkHttpClient. No scope is recorded, so every request builds a new client from whatever
 * interceptors the providers return.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.intercepter.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_Companion_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_Companion_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider, authInterceptorProvider);
  }

  /**
   * Can be called directly with ready interceptors, bypassing the providers. A null client from
   * the module method still throws a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClient(httpLoggingInterceptor, authInterceptor));
  }
}
