/*
 * Supplies the GenreDao that DatabaseModule.Companion.provideAlbumGenreDao returns for a
 * MusicPlayerAppDatabase taken from an injected Provider. The instance get method and the static
 * provideAlbumGenreDao method share that single module call and its null check, and create is a
 * shorthand for the constructor.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.GenreDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideAlbumGenreDaoFactory implements Factory<GenreDao> {
  /**
   * Queried on each get call, so the database seen depends entirely on this provider.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideAlbumGenreDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public GenreDao get() {
    // Nothing is stored, so every call asks the provider for the database and the module for a
    // GenreDao again.
    return provideAlbumGenreDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAlbumGenreDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideAlbumGenreDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static GenreDao provideAlbumGenreDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // A null result from the module method becomes a NullPointerException instead of a null
    // GenreDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideAlbumGenreDao(musicPlayerAppDatabase));
  }
}
