/*
 * Builds AlbumViewModel for Dagger from six providers: album repository, song manager, player
 * manager, queue manager, playlist repository and an EventChannel. The constructor and create
 * store the providers, get resolves every one of them on each call, and newInstance passes the
 * results straight to the AlbumViewModel constructor. Arguments are matched by position, so adding
 * or reordering a constructor parameter needs the same change in the fields, the constructor,
 * create, get and newInstance.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.AlbumRepository;
import repository.ManageAllSongs;
import repository.PlaylistRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  /**
   * The EventChannel is resolved like the others on each get; whether every view model shares one
   * channel depends on how its binding is scoped.
   */
  private final Provider<EventChannel> eventChannelProvider;

  public AlbumViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Providers are resolved left to right in constructor order, so if one throws, the view model
    // is not built and the providers after it are not asked.
    return newInstance(albumRepositoryProvider.get(), manageAllSongsProvider.get(), playerMusicManagerProvider.get(), queueMusicManagerProvider.get(), playlistRepositoryProvider.get(), eventChannelProvider.get());
  }

  public static AlbumViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new AlbumViewModel_Factory(albumRepositoryProvider, manageAllSongsProvider, playerMusicManagerProvider, queueMusicManagerProvider, playlistRepositoryProvider, eventChannelProvider);
  }

  /**
   * Parameters keep Provider-style names but receive resolved objects, so callers can use this
   * directly with ready objects and bypass the providers.
   */
  public static AlbumViewModel newInstance(AlbumRepository albumRepositoryProvider,
      ManageAllSongs manageAllSongsProvider, PlayerMusicManager playerMusicManagerProvider,
      PlayQueueManager queueMusicManagerProvider,
      PlaylistRepository playlistRepositoryProvider, EventChannel eventChannelProvider) {
    return new AlbumViewModel(albumRepositoryProvider, manageAllSongsProvider, playerMusicManagerProvider, queueMusicManagerProvider, playlistRepositoryProvider, eventChannelProvider);
  }
}
