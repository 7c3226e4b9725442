/*
 * Builds LyricViewModel instances for Dagger from five providers: song repository, play queue
 * manager, preferences store, event channel and Context. The create method wraps the providers.
 * Each get call pulls one value from every provider in constructor order and passes them to
 * newInstance, which calls the view model's constructor directly.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;
import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LyricViewModel_Factory implements Factory<LyricViewModel> {
  // Providers are stored unresolved; nothing is fetched until get runs.
  private final Provider<ManageAllSongs> manageSongRepositoryProvider;

  private final Provider<PlayQueueManager> playQueueMusicManagerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<Context> contextProvider;

  public LyricViewModel_Factory(Provider<ManageAllSongs> manageSongRepositoryProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Context> contextProvider) {
    this.manageSongRepositoryProvider = manageSongRepositoryProvider;
    this.playQueueMusicManagerProvider = playQueueMusicManagerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LyricViewModel get() {
    // Provider calls run left to right, so the repository resolves first and the Context last; an
    // exception from any provider stops the view model from being built.
    return newInstance(manageSongRepositoryProvider.get(), playQueueMusicManagerProvider.get(), localPreferencesStoreProvider.get(), eventChannelProvider.get(), contextProvider.get());
  }

  public static LyricViewModel_Factory create(
      Provider<ManageAllSongs> manageSongRepositoryProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Context> contextProvider) {
    // A new factory is built on every call, and no provider is resolved here.
    return new LyricViewModel_Factory(manageSongRepositoryProvider, playQueueMusicManagerProvider, localPreferencesStoreProvider, eventChannelProvider, contextProvider);
  }

  // Being static, this lets callers that already hold resolved dependencies build a view model
  // without going through providers.
  public static LyricViewModel newInstance(ManageAllSongs manageSongRepository,
      PlayQueueManager playQueueMusicManager, LocalPreferencesStore localPreferencesStore,
      EventChannel eventChannel, Context context) {
    return new LyricViewModel(manageSongRepository, playQueueMusicManager, localPreferencesStore, eventChannel, context);
  }
}
