/*
 * Supplies the Moshi from NetworkModule.Companion.provideMoshi, which both the Retrofit factory
 * and the error-response adapter factory take. Singleton scope is only recorded in metadata. The
 * factory is stateless, so create returns the one InstanceHolder copy and get calls the module
 * method each time.
 */
package com.dortalor.global.data.remote.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_Companion_ProvideMoshiFactory create() {
    return InstanceHolder.instance();
  }

  public static Moshi provideMoshi() {
    // A null Moshi is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideMoshi());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideMoshiFactory INSTANCE = new NetworkModule_Companion_ProvideMoshiFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideMoshiFactory instance() {
      return INSTANCE;
    }
  }
}
