/*
 * Supplies an ArtistDao by resolving a MusicPlayerAppDatabase through an injected Provider and
 * passing it to DatabaseModule.Companion.provideArtistDao. The static provideArtistDao method
 * holds the actual call and null check, and get reaches it only after resolving the provider.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.ArtistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideArtistDaoFactory implements Factory<ArtistDao> {
  /**
   * The only state in this class, read on every get call and never replaced after construction.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideArtistDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public ArtistDao get() {
    // The database is fetched first and the DAO is built from it, with no result kept between
    // calls.
    return provideArtistDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideArtistDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideArtistDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static ArtistDao provideArtistDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // A null ArtistDao from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideArtistDao(musicPlayerAppDatabase));
  }
}
