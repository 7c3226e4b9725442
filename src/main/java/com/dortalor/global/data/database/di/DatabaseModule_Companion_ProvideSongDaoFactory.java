/*
 * Supplies a SongDao by resolving a MusicPlayerAppDatabase from an injected Provider and passing
 * it to DatabaseModule.Companion.provideSongDao. Both get and the static provideSongDao method
 * lead to that module call, and a null result is stopped with an exception.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.SongDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideSongDaoFactory implements Factory<SongDao> {
  /**
   * Asked for the database each time get runs, because this class caches nothing.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideSongDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public SongDao get() {
    // The provider lookup and the module call both happen on every call, so no SongDao is reused
    // here.
    return provideSongDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideSongDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideSongDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static SongDao provideSongDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // A null result from the module method raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideSongDao(musicPlayerAppDatabase));
  }
}
