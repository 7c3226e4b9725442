/*
 * Builds SongViewModel instances for dependency injection from three providers: the song
 * repository, the playback manager and the play queue manager. create stores the providers in a
 * new factory and fetches nothing. get pulls one value from each provider and hands all three to
 * newInstance, which calls the SongViewModel constructor with them in the same order.
 */
package com.music.mp3.audio.musicplayer.presentation.songs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;

import player.playback.PlayerMusicManager;

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SongViewModel_Factory implements Factory<SongViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  public SongViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
  }

  @Override
  public SongViewModel get() {
    // The providers are read on every call and nothing is cached here, so each get builds a fresh
    // SongViewModel. Whether the three dependencies are new or shared objects depends on how their
    // own bindings are scoped. If any provider throws, no ViewModel is built.
    return newInstance(manageAllSongsProvider.get(), playerMusicManagerProvider.get(), playQueueManagerProvider.get());
  }

  public static SongViewModel_Factory create(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    return new SongViewModel_Factory(manageAllSongsProvider, playerMusicManagerProvider, playQueueManagerProvider);
  }

  public static SongViewModel newInstance(ManageAllSongs manageAllSongs,
      PlayerMusicManager playerMusicManager, PlayQueueManager playQueueManager) {
    return new SongViewModel(manageAllSongs, playerMusicManager, playQueueManager);
  }
}
