/*
 * Builds AlbumLocalDataSourceImpl objects for Dagger from a LocalErrorMapper,
 * AppCoroutineDispatchers and an AlbumDao. get() reads the three providers and passes the values
 * to newInstance, which calls the constructor. The static create and newInstance let callers
 * bypass the instance fields. The scope metadata is empty, and each get() produces a new data
 * source.
 */
package com.dortalor.global.data.datasource.local;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.AlbumDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumLocalDataSourceImpl_Factory implements Factory<AlbumLocalDataSourceImpl> {
  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<AlbumDao> albumDaoProvider;

  /**
   * The providers are only stored here. Nothing is resolved until get() runs.
   */
  public AlbumLocalDataSourceImpl_Factory(Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<AlbumDao> albumDaoProvider) {
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.albumDaoProvider = albumDaoProvider;
  }

  @Override
  public AlbumLocalDataSourceImpl get() {
    // Provider order matches the constructor: error mapper, dispatchers, then DAO.
    return newInstance(localErrorMapperProvider.get(), appCoroutineDispatchersProvider.get(), albumDaoProvider.get());
  }

  public static AlbumLocalDataSourceImpl_Factory create(
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<AlbumDao> albumDaoProvider) {
    return new AlbumLocalDataSourceImpl_Factory(localErrorMapperProvider, appCoroutineDispatchersProvider, albumDaoProvider);
  }

  /**
   * Forwards the arguments unchanged, with no null checks, so a null DAO or mapper only fails
   * inside the data source.
   */
  public static AlbumLocalDataSourceImpl newInstance(LocalErrorMapper localErrorMapper,
      AppCoroutineDispatchers appCoroutineDispatchers, AlbumDao albumDao) {
    return new AlbumLocalDataSourceImpl(localErrorMapper, appCoroutineDispatchers, albumDao);
  }
}
