/*
 * Supplies an AlbumDao by taking a MusicPlayerAppDatabase from an injected Provider and passing it
 * to DatabaseModule.Companion.provideAlbumDao. The get method and the static create and
 * provideAlbumDao methods all lead to that one module call, whose result is null-checked.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.AlbumDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideAlbumDaoFactory implements Factory<AlbumDao> {
  /**
   * Resolved again on every get call, because this class holds no database or DAO of its own.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideAlbumDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public AlbumDao get() {
    // No caching happens here, so each call resolves the database and runs the module method
    // again.
    return provideAlbumDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAlbumDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideAlbumDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static AlbumDao provideAlbumDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // If the module method returns null, a NullPointerException is thrown here rather than passing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideAlbumDao(musicPlayerAppDatabase));
  }
}
