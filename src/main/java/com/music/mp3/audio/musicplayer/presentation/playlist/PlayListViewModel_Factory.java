/*
 * Builds PlayListViewModel from five providers covering songs, playlists, the play queue, the
 * player and the event channel. Construction only keeps the providers. get resolves each one and
 * passes the values by position to newInstance, which calls the view model's constructor.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist;

import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;
import repository.PlaylistRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

/**
 * The qualifier metadata is empty, so none of the five dependencies is requested under a
 * qualifier, unlike the Context in PlayerViewModel_Factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayListViewModel_Factory implements Factory<PlayListViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public PlayListViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public PlayListViewModel get() {
    // Each call resolves all five providers again and returns a new PlayListViewModel. Any sharing
    // of instances comes from the bindings behind the providers, not from this factory.
    return newInstance(manageAllSongsProvider.get(), playlistRepositoryProvider.get(), queueMusicManagerProvider.get(), playerMusicManagerProvider.get(), eventChannelProvider.get());
  }

  public static PlayListViewModel_Factory create(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    // Only wraps the providers and caches nothing, so repeated calls give distinct factories.
    return new PlayListViewModel_Factory(manageAllSongsProvider, playlistRepositoryProvider, queueMusicManagerProvider, playerMusicManagerProvider, eventChannelProvider);
  }

  public static PlayListViewModel newInstance(ManageAllSongs manageAllSongs,
      PlaylistRepository playlistRepository, PlayQueueManager queueMusicManager,
      PlayerMusicManager playerMusicManager, EventChannel eventChannel) {
    // The argument order follows the constructor's parameter order, so a change to the constructor
    // means updating this call and get together.
    return new PlayListViewModel(manageAllSongs, playlistRepository, queueMusicManager, playerMusicManager, eventChannel);
  }
}
