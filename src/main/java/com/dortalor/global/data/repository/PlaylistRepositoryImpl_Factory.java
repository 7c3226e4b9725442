/*
 * Builds PlaylistRepositoryImpl for Dagger from a PlayListDataSource and the coroutine
 * dispatchers. The factory stores both providers; each get() resolves them and forwards the
 * results through newInstance to the repository constructor.
 */
package com.dortalor.global.data.repository;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.datasource.local.PlayListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistRepositoryImpl_Factory implements Factory<PlaylistRepositoryImpl> {
  private final Provider<PlayListDataSource> playListDataSourceProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public PlaylistRepositoryImpl_Factory(
      Provider<PlayListDataSource> playListDataSourceProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.playListDataSourceProvider = playListDataSourceProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public PlaylistRepositoryImpl get() {
    // Here the data source comes first and the dispatchers second, matching this repository's
    // constructor. Each call resolves both providers again and returns a new repository.
    return newInstance(playListDataSourceProvider.get(), appCoroutineDispatchersProvider.get());
  }

  /**
   * Stores the providers unresolved, so building the factory does not create either dependency.
   */
  public static PlaylistRepositoryImpl_Factory create(
      Provider<PlayListDataSource> playListDataSourceProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new PlaylistRepositoryImpl_Factory(playListDataSourceProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Builds the repository from ready instances without consulting any provider.
   */
  public static PlaylistRepositoryImpl newInstance(PlayListDataSource playListDataSource,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    return new PlaylistRepositoryImpl(playListDataSource, appCoroutineDispatchers);
  }
}
