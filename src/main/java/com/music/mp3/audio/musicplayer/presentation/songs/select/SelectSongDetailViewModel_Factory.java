/*
 * Builds SelectSongDetailViewModel instances for dependency injection from seven providers
 * covering songs, playback, playlists, the play queue, an event channel, coroutine dispatchers and
 * a media utility. create only wraps the providers in a factory. get then pulls one value from
 * each provider and passes them to newInstance, which forwards them unchanged to the
 * SelectSongDetailViewModel constructor.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select;

import com.music.mp3.audio.musicplayer.base.EventChannel;
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.coroutine.AppCoroutineDispatchers;

import repository.ManageAllSongs;
import repository.PlaylistRepository;

import player.playback.PlayerMusicManager;

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectSongDetailViewModel_Factory implements Factory<SelectSongDetailViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<MediaLocalUtil> mediaLocalUtilProvider;

  /**
   * The providers are only stored here, and nothing is fetched until get runs. The parameter order
   * is the same in this constructor, in create, in get and in newInstance, and it matches the
   * SelectSongDetailViewModel constructor. Each of the seven types is distinct, so passing an
   * argument in the wrong position would fail to compile.
   */
  public SelectSongDetailViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.mediaLocalUtilProvider = mediaLocalUtilProvider;
  }

  @Override
  public SelectSongDetailViewModel get() {
    // All seven providers are queried in declaration order on every call, with no caching, so each
    // call returns a new ViewModel. If any provider throws, construction stops and no ViewModel is
    // returned.
    return newInstance(manageAllSongsProvider.get(), playerMusicManagerProvider.get(), playlistRepositoryProvider.get(), playQueueManageProvider.get(), eventChannelProvider.get(), appCoroutineDispatchersProvider.get(), mediaLocalUtilProvider.get());
  }

  public static SelectSongDetailViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider, Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider) {
    return new SelectSongDetailViewModel_Factory(manageAllSongsProvider, playerMusicManagerProvider, playlistRepositoryProvider, playQueueManageProvider, eventChannelProvider, appCoroutineDispatchersProvider, mediaLocalUtilProvider);
  }

  /**
   * Static, so a SelectSongDetailViewModel can also be built straight from ready values without
   * going through the providers.
   */
  public static SelectSongDetailViewModel newInstance(ManageAllSongs manageAllSongs,
      PlayerMusicManager playerMusicManager, PlaylistRepository playlistRepository,
      PlayQueueManager playQueueManage, EventChannel eventChannel,
      AppCoroutineDispatchers appCoroutineDispatchers, MediaLocalUtil mediaLocalUtil) {
    return new SelectSongDetailViewModel(manageAllSongs, playerMusicManager, playlistRepository, playQueueManage, eventChannel, appCoroutineDispatchers, mediaLocalUtil);
  }
}
