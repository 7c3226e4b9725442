/*
 * Supplies a PlaylistDao by taking a MusicPlayerAppDatabase from an injected Provider and passing
 * it to DatabaseModule.Companion.providePlayListDao. The get method and the static
 * providePlayListDao method share that one module call, and a null result raises an exception
 * instead of being returned.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.PlaylistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvidePlayListDaoFactory implements Factory<PlaylistDao> {
  /**
   * Read on every get call, because no database or DAO is cached in this class.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvidePlayListDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public PlaylistDao get() {
    // Each call resolves the database and asks the module for a PlaylistDao again, with nothing
    // reused between calls.
    return providePlayListDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvidePlayListDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvidePlayListDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static PlaylistDao providePlayListDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // A null PlaylistDao from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.providePlayListDao(musicPlayerAppDatabase));
  }
}
