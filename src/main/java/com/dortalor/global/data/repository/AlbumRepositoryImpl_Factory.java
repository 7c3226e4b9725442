/*
 * Builds AlbumRepositoryImpl for Dagger from a single AlbumLocalDataSource dependency. The factory
 * only stores a provider; each get() resolves that provider and hands the data source to
 * newInstance, which calls the repository constructor.
 */
package com.dortalor.global.data.repository;

import com.dortalor.global.data.datasource.local.AlbumLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumRepositoryImpl_Factory implements Factory<AlbumRepositoryImpl> {
  private final Provider<AlbumLocalDataSource> albumDataSourceProvider;

  public AlbumRepositoryImpl_Factory(
      Provider<AlbumLocalDataSource> albumDataSourceProvider) {
    this.albumDataSourceProvider = albumDataSourceProvider;
  }

  @Override
  public AlbumRepositoryImpl get() {
    // Every call constructs a new repository; whether repositories share one data source depends
    // on what the provider returns.
    return newInstance(albumDataSourceProvider.get());
  }

  public static AlbumRepositoryImpl_Factory create(
      Provider<AlbumLocalDataSource> albumDataSourceProvider) {
    return new AlbumRepositoryImpl_Factory(albumDataSourceProvider);
  }

  /**
   * Lets callers that already hold a data source build the repository directly, without going
   * through a provider.
   */
  public static AlbumRepositoryImpl newInstance(AlbumLocalDataSource albumDataSource) {
    return new AlbumRepositoryImpl(albumDataSource);
  }
}
