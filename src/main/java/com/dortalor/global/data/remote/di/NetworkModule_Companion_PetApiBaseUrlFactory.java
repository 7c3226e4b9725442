/*
 * Supplies the String bound under PetsApiBaseUrl, which the bookApiRetrofit factory reads as its
 * base URL. The value comes from NetworkModule.Companion.petApiBaseUrl with no inputs, so the
 * factory is stateless and create always returns the single InstanceHolder copy.
 */
package com.dortalor.global.data.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.PetsApiBaseUrl")
@DaggerGenerated
public final class NetworkModule_Companion_PetApiBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return petApiBaseUrl();
  }

  public static NetworkModule_Companion_PetApiBaseUrlFactory create() {
    return InstanceHolder.instance();
  }

  public static String petApiBaseUrl() {
    // A null result becomes a NullPointerException, so Retrofit never receives a missing base URL.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.petApiBaseUrl());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_PetApiBaseUrlFactory INSTANCE = new NetworkModule_Companion_PetApiBaseUrlFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_PetApiBaseUrlFactory instance() {
      return INSTANCE;
    }
  }
}
