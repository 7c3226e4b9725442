/*
 * Supplies a PresetDao that DatabaseModule.Companion.providePresetDao builds from a
 * MusicPlayerAppDatabase taken from an injected Provider. The get method resolves the provider,
 * and the static providePresetDao method makes the module call and rejects a null result.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.PresetDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvidePresetDaoFactory implements Factory<PresetDao> {
  /**
   * The only field, fixed at construction and queried for the database on each get call.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvidePresetDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public PresetDao get() {
    // Nothing is kept, so every call repeats both the provider lookup and the module call.
    return providePresetDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvidePresetDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvidePresetDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static PresetDao providePresetDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // If the module method returns null, a NullPointerException is thrown rather than passing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.providePresetDao(musicPlayerAppDatabase));
  }
}
