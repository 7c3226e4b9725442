/*
 * Supplies PlayerMusicManagerImpl to Dagger from three providers: a Context, a PlayQueueManager
 * and a LocalPreferencesStore. The qualifier metadata on the class names Hilt's
 * ApplicationContext, so the Context comes from the application-context binding rather than from
 * an activity. get resolves the three providers in constructor order and delegates to newInstance,
 * which other code can also call with ready objects.
 */
package com.music.mp3.audio.musicplayer.player;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayerMusicManagerImpl_Factory implements Factory<PlayerMusicManagerImpl> {
  /**
   * Kept as a provider rather than a Context, so the context is looked up only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlayQueueManager> queueServiceProvider;

  private final Provider<LocalPreferencesStore> localPreferencesProvider;

  public PlayerMusicManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueServiceProvider,
      Provider<LocalPreferencesStore> localPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.localPreferencesProvider = localPreferencesProvider;
  }

  @Override
  public PlayerMusicManagerImpl get() {
    return newInstance(contextProvider.get(), queueServiceProvider.get(), localPreferencesProvider.get());
  }

  public static PlayerMusicManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueServiceProvider,
      Provider<LocalPreferencesStore> localPreferencesProvider) {
    return new PlayerMusicManagerImpl_Factory(contextProvider, queueServiceProvider, localPreferencesProvider);
  }

  public static PlayerMusicManagerImpl newInstance(Context context,
      PlayQueueManager queueService, LocalPreferencesStore localPreferences) {
    return new PlayerMusicManagerImpl(context, queueService, localPreferences);
  }
}
