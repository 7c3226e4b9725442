/*
 * Supplies the HttpLoggingInterceptor made by
 * NetworkModule.Companion.provideHttpLoggingInterceptor, which the OkHttpClient factory in this
 * package takes as its first input. It needs nothing injected, so create returns one shared
 * factory. With no scope metadata, each get asks the module method for an interceptor again.
 */
package com.dortalor.global.data.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // A null from the module method shows up here as a NullPointerException, before any client is
    // built with it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHttpLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
