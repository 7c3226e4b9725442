/*
 * Supplies the JsonAdapter that RemoteErrorMapperImpl_Factory needs, built by
 * NetworkModule.Companion.errorResponseJsonAdapter from a Moshi. There is no scope or qualifier
 * metadata. Each get reads Moshi from its provider and calls the module method again.
 */
package com.dortalor.global.data.remote.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_Companion_ErrorResponseJsonAdapterFactory implements Factory<JsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_Companion_ErrorResponseJsonAdapterFactory(
      Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter get() {
    return errorResponseJsonAdapter(moshiProvider.get());
  }

  public static NetworkModule_Companion_ErrorResponseJsonAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_Companion_ErrorResponseJsonAdapterFactory(moshiProvider);
  }

  public static JsonAdapter errorResponseJsonAdapter(Moshi moshi) {
    // The adapter is returned as a raw JsonAdapter, and a null from the module method ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.errorResponseJsonAdapter(moshi));
  }
}
