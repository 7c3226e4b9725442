/*
 * Builds ManageMediaDataSourceImpl objects for Dagger from a LocalErrorMapper,
 * AppCoroutineDispatchers and a SongDao. get() resolves the three providers and passes the values
 * to newInstance, which calls the constructor. The static create and newInstance let callers skip
 * the instance path. The scope metadata is empty, and each get() returns a new data source.
 */
package com.dortalor.global.data.datasource.local;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.SongDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageMediaDataSourceImpl_Factory implements Factory<ManageMediaDataSourceImpl> {
  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Holds the SongDao provider, the only DAO this data source receives.
   */
  private final Provider<SongDao> songDaoProvider;

  public ManageMediaDataSourceImpl_Factory(Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SongDao> songDaoProvider) {
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.songDaoProvider = songDaoProvider;
  }

  @Override
  public ManageMediaDataSourceImpl get() {
    // Provider order matches the constructor: error mapper, dispatchers, then DAO.
    return newInstance(localErrorMapperProvider.get(), appCoroutineDispatchersProvider.get(), songDaoProvider.get());
  }

  public static ManageMediaDataSourceImpl_Factory create(
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SongDao> songDaoProvider) {
    return new ManageMediaDataSourceImpl_Factory(localErrorMapperProvider, appCoroutineDispatchersProvider, songDaoProvider);
  }

  /**
   * Passes its arguments straight to the constructor, with no null checks.
   */
  public static ManageMediaDataSourceImpl newInstance(LocalErrorMapper localErrorMapper,
      AppCoroutineDispatchers appCoroutineDispatchers, SongDao songDao) {
    return new ManageMediaDataSourceImpl(localErrorMapper, appCoroutineDispatchers, songDao);
  }
}
