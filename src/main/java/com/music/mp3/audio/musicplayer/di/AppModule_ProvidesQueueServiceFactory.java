/*
 * Dagger factory for PlayQueueManager, which AppModule.providesQueueService builds from the
 * LocalPreferencesStore and the AppCoroutineScopeProvider. Each get reads both providers and
 * forwards the results. The static method wraps the module result in checkNotNullFromProvides, so
 * a null return becomes an exception. PlayQueueManager is also one of the inputs that
 * AppModule_ProvidePlayerManagerFactory takes, next to the same preference store type.
 */
package com.music.mp3.audio.musicplayer.di;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.coroutine.AppCoroutineScopeProvider;

import player.playback.PlayQueueManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesQueueServiceFactory implements Factory<PlayQueueManager> {
  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  // Source of coroutine scopes; AppModule_ProvidesSleepTimerFactory takes the same type.
  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public AppModule_ProvidesQueueServiceFactory(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public PlayQueueManager get() {
    return providesQueueService(localPreferencesStoreProvider.get(), appCoroutineScopeProvider.get());
  }

  public static AppModule_ProvidesQueueServiceFactory create(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new AppModule_ProvidesQueueServiceFactory(localPreferencesStoreProvider, appCoroutineScopeProvider);
  }

  // Both arguments pass straight through to the module in the order it declares, with no check on
  // either one.
  public static PlayQueueManager providesQueueService(
      LocalPreferencesStore localPreferencesStore,
      AppCoroutineScopeProvider appCoroutineScopeProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesQueueService(localPreferencesStore, appCoroutineScopeProvider));
  }
}
