/*
 * Builds PlayListDataSourceImpl objects for Dagger from a LocalErrorMapper,
 * AppCoroutineDispatchers and a PlaylistDao. get() reads all three providers on every call and
 * passes the values to newInstance, which calls the constructor directly. The scope metadata is
 * empty, so each get() yields a separate data source rather than a shared one.
 */
package com.dortalor.global.data.datasource.local;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.PlaylistDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayListDataSourceImpl_Factory implements Factory<PlayListDataSourceImpl> {
  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  /**
   * The providers are only stored here. Their values are fetched lazily in get().
   */
  public PlayListDataSourceImpl_Factory(Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PlaylistDao> playlistDaoProvider) {
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.playlistDaoProvider = playlistDaoProvider;
  }

  @Override
  public PlayListDataSourceImpl get() {
    // Argument order matches the constructor: error mapper, dispatchers, then DAO.
    return newInstance(localErrorMapperProvider.get(), appCoroutineDispatchersProvider.get(), playlistDaoProvider.get());
  }

  public static PlayListDataSourceImpl_Factory create(
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PlaylistDao> playlistDaoProvider) {
    return new PlayListDataSourceImpl_Factory(localErrorMapperProvider, appCoroutineDispatchersProvider, playlistDaoProvider);
  }

  /**
   * Forwards the arguments unchanged. A null from any provider is not caught here.
   */
  public static PlayListDataSourceImpl newInstance(LocalErrorMapper localErrorMapper,
      AppCoroutineDispatchers appCoroutineDispatchers, PlaylistDao playlistDao) {
    return new PlayListDataSourceImpl(localErrorMapper, appCoroutineDispatchers, playlistDao);
  }
}
