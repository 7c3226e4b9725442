/*
 * Supplies a LyricistDao by resolving a MusicPlayerAppDatabase from an injected Provider and
 * handing it to DatabaseModule.Companion.provideLyricistDao. The get method resolves the provider,
 * and the static provideLyricistDao method, which callers may also invoke directly with a
 * database, performs the module call and the null check.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.LyricistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideLyricistDaoFactory implements Factory<LyricistDao> {
  /**
   * Held unchanged after construction and asked for the database on every get call.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideLyricistDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public LyricistDao get() {
    // Nothing is memoised, so repeated calls run the provider and the module method each time.
    return provideLyricistDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideLyricistDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideLyricistDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static LyricistDao provideLyricistDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null along.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideLyricistDao(musicPlayerAppDatabase));
  }
}
