/*
 * Builds ArtistRepositoryImpl for Dagger from one ArtistLocalDataSource. create() wraps the
 * provider in a factory, and get() resolves the provider and forwards the data source through
 * newInstance to the repository constructor.
 */
package com.dortalor.global.data.repository;

import com.dortalor.global.data.datasource.local.ArtistLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArtistRepositoryImpl_Factory implements Factory<ArtistRepositoryImpl> {
  private final Provider<ArtistLocalDataSource> artistLocalDataSourceProvider;

  public ArtistRepositoryImpl_Factory(
      Provider<ArtistLocalDataSource> artistLocalDataSourceProvider) {
    this.artistLocalDataSourceProvider = artistLocalDataSourceProvider;
  }

  @Override
  public ArtistRepositoryImpl get() {
    // Resolves the provider on each call, so a new repository is built every time get() runs.
    return newInstance(artistLocalDataSourceProvider.get());
  }

  /**
   * Stores the provider without resolving it, so the data source is not created until get() is
   * first called.
   */
  public static ArtistRepositoryImpl_Factory create(
      Provider<ArtistLocalDataSource> artistLocalDataSourceProvider) {
    return new ArtistRepositoryImpl_Factory(artistLocalDataSourceProvider);
  }

  /**
   * Skips the provider entirely and builds the repository from an already created data source.
   */
  public static ArtistRepositoryImpl newInstance(
      ArtistLocalDataSource artistLocalDataSource) {
    return new ArtistRepositoryImpl(artistLocalDataSource);
  }
}
