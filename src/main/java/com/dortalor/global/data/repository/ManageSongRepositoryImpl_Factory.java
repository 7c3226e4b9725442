/*
 * Builds ManageSongRepositoryImpl for Dagger from the coroutine dispatchers and a
 * ManageMediaDataSource. Two providers are stored at construction. Each get() resolves both and
 * passes them, dispatchers first, through newInstance to the repository constructor.
 */
package com.dortalor.global.data.repository;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.datasource.local.ManageMediaDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageSongRepositoryImpl_Factory implements Factory<ManageSongRepositoryImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ManageMediaDataSource> mangeMediaDataSourceProvider;

  public ManageSongRepositoryImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ManageMediaDataSource> mangeMediaDataSourceProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.mangeMediaDataSourceProvider = mangeMediaDataSourceProvider;
  }

  @Override
  public ManageSongRepositoryImpl get() {
    // The dispatchers are resolved and passed before the data source, matching the constructor's
    // parameter order. Each call produces a separate repository.
    return newInstance(appCoroutineDispatchersProvider.get(), mangeMediaDataSourceProvider.get());
  }

  /**
   * Only wraps the two providers; neither dependency is created until get() is called.
   */
  public static ManageSongRepositoryImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ManageMediaDataSource> mangeMediaDataSourceProvider) {
    return new ManageSongRepositoryImpl_Factory(appCoroutineDispatchersProvider, mangeMediaDataSourceProvider);
  }

  /**
   * Constructs the repository from dependencies the caller already holds, bypassing the providers.
   */
  public static ManageSongRepositoryImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, ManageMediaDataSource mangeMediaDataSource) {
    return new ManageSongRepositoryImpl(appCoroutineDispatchers, mangeMediaDataSource);
  }
}
