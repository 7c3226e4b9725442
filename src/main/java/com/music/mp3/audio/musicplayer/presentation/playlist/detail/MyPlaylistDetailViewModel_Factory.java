/*
 * Builds MyPlaylistDetailViewModel instances for Dagger from four dependency providers: the play
 * queue manager, the player music manager, the playlist repository and a SavedStateHandle. The
 * constructor or the static create method stores the providers. Each get call then takes one value
 * from every provider and passes them to newInstance, which calls the view model constructor. The
 * argument order is fixed everywhere: queue manager, player manager, repository, saved state.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.PlaylistRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlaylistDetailViewModel_Factory implements Factory<MyPlaylistDetailViewModel> {
  /**
   * Providers are stored instead of values, so each dependency is resolved through the component
   * only when get runs, not when the factory is built.
   */
  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MyPlaylistDetailViewModel_Factory(
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playQueueManageProvider = playQueueManageProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MyPlaylistDetailViewModel get() {
    // Each call builds a new view model and reads the providers in the same order as the
    // constructor's parameters.
    return newInstance(playQueueManageProvider.get(), playerMusicManagerProvider.get(), playlistRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the providers in the same order.
   */
  public static MyPlaylistDetailViewModel_Factory create(
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MyPlaylistDetailViewModel_Factory(playQueueManageProvider, playerMusicManagerProvider, playlistRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static so the view model can be built directly from already resolved values, without a factory
   * instance or any providers.
   */
  public static MyPlaylistDetailViewModel newInstance(PlayQueueManager playQueueManage,
      PlayerMusicManager playerMusicManager, PlaylistRepository playlistRepository,
      SavedStateHandle savedStateHandle) {
    return new MyPlaylistDetailViewModel(playQueueManage, playerMusicManager, playlistRepository, savedStateHandle);
  }
}
