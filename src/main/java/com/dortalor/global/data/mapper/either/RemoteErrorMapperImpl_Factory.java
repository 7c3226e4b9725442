/*
 * Builds RemoteErrorMapperImpl objects around a Moshi JsonAdapter. create stores the adapter
 * provider, and each get asks it for an adapter and passes it to newInstance. The mapper therefore
 * gets whatever the provider yields at that moment.
 */
package com.dortalor.global.data.mapper.either;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteErrorMapperImpl_Factory implements Factory<RemoteErrorMapperImpl> {
  /**
   * Raw JsonAdapter with no type argument, so nothing at compile time ties it to a particular body
   * type.
   */
  private final Provider<JsonAdapter> errorResponseJsonAdapterProvider;

  public RemoteErrorMapperImpl_Factory(
      Provider<JsonAdapter> errorResponseJsonAdapterProvider) {
    this.errorResponseJsonAdapterProvider = errorResponseJsonAdapterProvider;
  }

  @Override
  public RemoteErrorMapperImpl get() {
    return newInstance(errorResponseJsonAdapterProvider.get());
  }

  public static RemoteErrorMapperImpl_Factory create(
      Provider<JsonAdapter> errorResponseJsonAdapterProvider) {
    return new RemoteErrorMapperImpl_Factory(errorResponseJsonAdapterProvider);
  }

  public static RemoteErrorMapperImpl newInstance(
      JsonAdapter errorResponseJsonAdapter) {
    return new RemoteErrorMapperImpl(errorResponseJsonAdapter);
  }
}
