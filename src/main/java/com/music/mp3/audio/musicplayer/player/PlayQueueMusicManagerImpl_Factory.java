/*
 * Supplies PlayQueueMusicManagerImpl instances to Dagger from two providers, one for
 * LocalPreferencesStore and one for AppCoroutineScopeProvider. create stores the providers, get
 * resolves both and passes them to newInstance, and newInstance is the single place here that
 * calls the constructor. A change to that constructor's parameters must therefore be mirrored in
 * the fields, create and get.
 */
package com.music.mp3.audio.musicplayer.player;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayQueueMusicManagerImpl_Factory implements Factory<PlayQueueMusicManagerImpl> {
  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public PlayQueueMusicManagerImpl_Factory(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public PlayQueueMusicManagerImpl get() {
    // The preferences store is resolved before the coroutine scope, matching the constructor's
    // parameter order, and each call to get resolves both again.
    return newInstance(localPreferencesStoreProvider.get(), appCoroutineScopeProvider.get());
  }

  public static PlayQueueMusicManagerImpl_Factory create(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new PlayQueueMusicManagerImpl_Factory(localPreferencesStoreProvider, appCoroutineScopeProvider);
  }

  public static PlayQueueMusicManagerImpl newInstance(LocalPreferencesStore localPreferencesStore,
      AppCoroutineScopeProvider appCoroutineScope) {
    return new PlayQueueMusicManagerImpl(localPreferencesStore, appCoroutineScope);
  }
}
