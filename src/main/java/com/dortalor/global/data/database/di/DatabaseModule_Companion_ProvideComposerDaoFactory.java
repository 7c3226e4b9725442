/*
 * Supplies a ComposerDao from a MusicPlayerAppDatabase that an injected Provider resolves,
 * delegating the work to DatabaseModule.Companion.provideComposerDao. Both get and the static
 * provideComposerDao method end in that module call, and a null result is turned into an exception
 * rather than returned.
 */
package com.dortalor.global.data.database.di;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.ComposerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_Companion_ProvideComposerDaoFactory implements Factory<ComposerDao> {
  /**
   * Consulted anew each time get runs, because this class caches neither the database nor the DAO.
   */
  private final Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider;

  public DatabaseModule_Companion_ProvideComposerDaoFactory(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    this.musicPlayerAppDatabaseProvider = musicPlayerAppDatabaseProvider;
  }

  @Override
  public ComposerDao get() {
    // Each call repeats both steps, so the ComposerDao returned is whatever the module method
    // yields this time.
    return provideComposerDao(musicPlayerAppDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideComposerDaoFactory create(
      Provider<MusicPlayerAppDatabase> musicPlayerAppDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideComposerDaoFactory(musicPlayerAppDatabaseProvider);
  }

  public static ComposerDao provideComposerDao(MusicPlayerAppDatabase musicPlayerAppDatabase) {
    // A null from the module method causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideComposerDao(musicPlayerAppDatabase));
  }
}
