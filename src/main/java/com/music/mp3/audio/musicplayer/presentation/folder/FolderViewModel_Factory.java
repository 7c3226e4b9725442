/*
 * Builds FolderViewModel instances for Dagger from seven providers of its dependencies. The
 * constructor only stores the providers. get() asks each provider for a value at call time and
 * passes the values, in constructor order, to newInstance, which calls the FolderViewModel
 * constructor. create() is the static way to build the factory, and newInstance can be used
 * directly when the dependencies are already in hand.
 */
package com.music.mp3.audio.musicplayer.presentation.folder;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;
import repository.PlaylistRepository;

import com.music.mp3.audio.musicplayer.base.EventChannel;

import player.playback.PlayerMusicManager;
import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FolderViewModel_Factory implements Factory<FolderViewModel> {
  /**
   * Supplies the ApplicationContext-qualified Context and is read only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  /**
   * Named for a queue manager but typed PlayQueueManager; it feeds the fifth constructor argument.
   */
  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public FolderViewModel_Factory(Provider<Context> contextProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.contextProvider = contextProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public FolderViewModel get() {
    // Each call resolves every provider again and builds a new FolderViewModel, so the argument
    // order here must match newInstance's parameter order.
    return newInstance(contextProvider.get(), manageAllSongsProvider.get(), playlistRepositoryProvider.get(), playerMusicManagerProvider.get(), queueMusicManagerProvider.get(), localPreferencesStoreProvider.get(), eventChannelProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same seven providers in the same order;
   * it stores them and resolves nothing yet.
   */
  public static FolderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new FolderViewModel_Factory(contextProvider, manageAllSongsProvider, playlistRepositoryProvider, playerMusicManagerProvider, queueMusicManagerProvider, localPreferencesStoreProvider, eventChannelProvider);
  }

  /**
   * Builds a FolderViewModel straight from ready values without touching any provider; get()
   * routes through here, so both paths share one constructor call.
   */
  public static FolderViewModel newInstance(Context context, ManageAllSongs manageAllSongs,
      PlaylistRepository playlistRepository, PlayerMusicManager playerMusicManager,
      PlayQueueManager queueMusicManager, LocalPreferencesStore localPreferencesStore,
      EventChannel eventChannel) {
    return new FolderViewModel(context, manageAllSongs, playlistRepository, playerMusicManager, queueMusicManager, localPreferencesStore, eventChannel);
  }
}
