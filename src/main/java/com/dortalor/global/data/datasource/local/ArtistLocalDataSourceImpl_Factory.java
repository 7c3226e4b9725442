/*
 * Builds ArtistLocalDataSourceImpl objects for Dagger from a LocalErrorMapper,
 * AppCoroutineDispatchers and an ArtistDao. get() resolves the three providers in turn and hands
 * the values to newInstance, which calls the constructor directly. The scope metadata is empty, so
 * this factory makes a new data source on every call and caches nothing.
 */
package com.dortalor.global.data.datasource.local;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.ArtistDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArtistLocalDataSourceImpl_Factory implements Factory<ArtistLocalDataSourceImpl> {
  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ArtistDao> artistDaoProvider;

  /**
   * The providers are only stored. Resolving them is deferred to each get() call.
   */
  public ArtistLocalDataSourceImpl_Factory(Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ArtistDao> artistDaoProvider) {
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.artistDaoProvider = artistDaoProvider;
  }

  @Override
  public ArtistLocalDataSourceImpl get() {
    // Argument order matches the constructor: error mapper, dispatchers, then DAO.
    return newInstance(localErrorMapperProvider.get(), appCoroutineDispatchersProvider.get(), artistDaoProvider.get());
  }

  public static ArtistLocalDataSourceImpl_Factory create(
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ArtistDao> artistDaoProvider) {
    return new ArtistLocalDataSourceImpl_Factory(localErrorMapperProvider, appCoroutineDispatchersProvider, artistDaoProvider);
  }

  /**
   * Does no checking of its own. Any null argument reaches the ArtistLocalDataSourceImpl
   * constructor unchanged.
   */
  public static ArtistLocalDataSourceImpl newInstance(LocalErrorMapper localErrorMapper,
      AppCoroutineDispatchers appCoroutineDispatchers, ArtistDao artistDao) {
    return new ArtistLocalDataSourceImpl(localErrorMapper, appCoroutineDispatchers, artistDao);
  }
}
