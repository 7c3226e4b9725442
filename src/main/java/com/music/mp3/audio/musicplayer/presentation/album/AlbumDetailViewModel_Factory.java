/*
 * Builds AlbumDetailViewModel for Dagger from four providers: an AlbumRepository, a
 * SavedStateHandle, a PlayQueueManager and a PlayerMusicManager. get resolves all four on each
 * call and passes them in that order to newInstance, the only place here that calls the
 * constructor. The matching HiltModules class binds this view model in ViewModelComponent, which
 * is where Hilt makes a SavedStateHandle available.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.AlbumRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumDetailViewModel_Factory implements Factory<AlbumDetailViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  public AlbumDetailViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
  }

  @Override
  public AlbumDetailViewModel get() {
    // Each call resolves all four providers again and builds a new view model; this factory keeps
    // no instance of its own.
    return newInstance(albumRepositoryProvider.get(), savedStateHandleProvider.get(), playQueueManageProvider.get(), playerMusicManagerProvider.get());
  }

  public static AlbumDetailViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider) {
    return new AlbumDetailViewModel_Factory(albumRepositoryProvider, savedStateHandleProvider, playQueueManageProvider, playerMusicManagerProvider);
  }

  /**
   * Despite their Provider suffixes, these parameters are already-resolved objects, not providers,
   * and their order must match the constructor's.
   */
  public static AlbumDetailViewModel newInstance(AlbumRepository albumRepositoryProvider,
      SavedStateHandle savedStateHandleProvider, PlayQueueManager playQueueManageProvider,
      PlayerMusicManager playerMusicManagerProvider) {
    return new AlbumDetailViewModel(albumRepositoryProvider, savedStateHandleProvider, playQueueManageProvider, playerMusicManagerProvider);
  }
}
