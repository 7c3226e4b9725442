/*
 * Creates PlaylistDetailViewModel instances from four providers: an all-songs manager, the play
 * queue manager, the player music manager and a SavedStateHandle. The providers arrive through the
 * constructor or through create. Each get call reads one value from each provider and hands them
 * to newInstance, which calls the view model constructor in that order. Unlike the
 * MyPlaylistDetailViewModel factory, this one takes ManageAllSongs instead of a playlist
 * repository, and it passes that dependency first.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistDetailViewModel_Factory implements Factory<PlaylistDetailViewModel> {
  /**
   * Kept as a provider, so the songs manager is obtained on each get call rather than when the
   * factory is constructed.
   */
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlaylistDetailViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlaylistDetailViewModel get() {
    // Each call produces a new view model; the factory itself keeps no instance.
    return newInstance(manageAllSongsProvider.get(), playQueueManageProvider.get(), playerMusicManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static PlaylistDetailViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlaylistDetailViewModel_Factory(manageAllSongsProvider, playQueueManageProvider, playerMusicManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers build the view model from already resolved values without a factory instance.
   */
  public static PlaylistDetailViewModel newInstance(ManageAllSongs manageAllSongs,
      PlayQueueManager playQueueManage, PlayerMusicManager playerMusicManager,
      SavedStateHandle savedStateHandle) {
    return new PlaylistDetailViewModel(manageAllSongs, playQueueManage, playerMusicManager, savedStateHandle);
  }
}
