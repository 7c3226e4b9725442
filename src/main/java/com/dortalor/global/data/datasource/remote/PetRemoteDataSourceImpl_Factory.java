/*
 * Builds PetRemoteDataSourceImpl objects from three injected dependencies: a dispatcher set, a
 * remote error mapper and a PetService. The component calls create once with the three providers,
 * then calls get on each request. get pulls a fresh value from every provider and hands them to
 * newInstance, the one place the constructor is called. Nothing is cached here, so each get
 * returns a new object.
 */
package com.dortalor.global.data.datasource.remote;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.mapper.either.RemoteErrorMapper;
import com.dortalor.global.data.remote.PetService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PetRemoteDataSourceImpl_Factory implements Factory<PetRemoteDataSourceImpl> {
  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<RemoteErrorMapper> remoteErrorMapperProvider;

  private final Provider<PetService> petServiceProvider;

  public PetRemoteDataSourceImpl_Factory(
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RemoteErrorMapper> remoteErrorMapperProvider,
      Provider<PetService> petServiceProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.remoteErrorMapperProvider = remoteErrorMapperProvider;
    this.petServiceProvider = petServiceProvider;
  }

  @Override
  public PetRemoteDataSourceImpl get() {
    // Arguments are evaluated left to right, so the dispatcher provider is asked first. If any
    // provider throws, no object is built.
    return newInstance(coroutineDispatchersProvider.get(), remoteErrorMapperProvider.get(), petServiceProvider.get());
  }

  public static PetRemoteDataSourceImpl_Factory create(
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RemoteErrorMapper> remoteErrorMapperProvider,
      Provider<PetService> petServiceProvider) {
    return new PetRemoteDataSourceImpl_Factory(coroutineDispatchersProvider, remoteErrorMapperProvider, petServiceProvider);
  }

  public static PetRemoteDataSourceImpl newInstance(
      AppCoroutineDispatchers coroutineDispatchers, RemoteErrorMapper remoteErrorMapper,
      PetService petService) {
    return new PetRemoteDataSourceImpl(coroutineDispatchers, remoteErrorMapper, petService);
  }
}
