/*
 * Builds ArtistDetailViewModel instances from five stored providers. get() resolves each provider
 * once and passes the values to newInstance(), which calls the ArtistDetailViewModel constructor.
 * So every get() yields a new view model. The create() factory method and the constructor store
 * the providers in the same order. The SavedStateHandle provider supplies per-view-model state
 * alongside the repository and playback dependencies.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.AlbumRepository;
import repository.ArtistRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ArtistDetailViewModel_Factory implements Factory<ArtistDetailViewModel> {
  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  // The SavedStateHandle provider has to be resolvable in the component that uses this factory.
  // Otherwise get() cannot complete.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ArtistDetailViewModel_Factory(Provider<ArtistRepository> artistRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistDetailViewModel get() {
    // The arguments are resolved left to right: artist repository, album repository, player,
    // queue, saved state. If any provider throws, no view model is created.
    return newInstance(artistRepositoryProvider.get(), albumRepositoryProvider.get(), playerMusicManagerProvider.get(), playQueueManageProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistDetailViewModel_Factory create(
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistDetailViewModel_Factory(artistRepositoryProvider, albumRepositoryProvider, playerMusicManagerProvider, playQueueManageProvider, savedStateHandleProvider);
  }

  // This path builds the view model directly with positional arguments. Its order must match the
  // ArtistDetailViewModel constructor.
  public static ArtistDetailViewModel newInstance(ArtistRepository artistRepository,
      AlbumRepository albumRepository, PlayerMusicManager playerMusicManager,
      PlayQueueManager playQueueManage, SavedStateHandle savedStateHandle) {
    return new ArtistDetailViewModel(artistRepository, albumRepository, playerMusicManager, playQueueManage, savedStateHandle);
  }
}
