/*
 * Builds ArtistViewModel instances from six stored providers. The constructor or create() keeps
 * the providers. Each get() call pulls one value from every provider and hands them to
 * newInstance(), which calls the ArtistViewModel constructor. So every get() returns a new view
 * model. Whether the dependencies inside it are shared between calls depends on how each provider
 * is scoped. newInstance() can also be called with ready-made objects, which skips the providers
 * entirely.
 */
package com.music.mp3.audio.musicplayer.presentation.artist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ArtistRepository;
import repository.ManageAllSongs;
import repository.PlaylistRepository;

import player.playback.PlayerMusicManager;
import player.playback.PlayQueueManager;

import com.music.mp3.audio.musicplayer.base.EventChannel;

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
public final class ArtistViewModel_Factory implements Factory<ArtistViewModel> {
  // The provider fields are final and set once in the constructor. None is checked for null here,
  // so a null provider fails only when get() dereferences it.
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  // The parameters come in the same order as the ArtistViewModel constructor arguments they feed.
  // A type mismatch surfaces at compile time, but two providers of the same type could be swapped
  // silently.
  public ArtistViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public ArtistViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in order: songs,
    // artist repository, player, queue, playlist, event channel. If any provider throws, no view
    // model is built and the exception propagates.
    return newInstance(manageAllSongsProvider.get(), artistRepositoryProvider.get(), playerMusicManagerProvider.get(), queueMusicManagerProvider.get(), playlistRepositoryProvider.get(), eventChannelProvider.get());
  }

  // This static entry point takes the same providers in the same order as the constructor, and
  // each call returns a separate factory object.
  public static ArtistViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new ArtistViewModel_Factory(manageAllSongsProvider, artistRepositoryProvider, playerMusicManagerProvider, queueMusicManagerProvider, playlistRepositoryProvider, eventChannelProvider);
  }

  // This path builds a view model directly. Its parameter order must mirror the ArtistViewModel
  // constructor, because the arguments are passed positionally.
  public static ArtistViewModel newInstance(ManageAllSongs manageAllSongs,
      ArtistRepository artistRepository, PlayerMusicManager playerMusicManager,
      PlayQueueManager queueMusicManager, PlaylistRepository playlistRepository,
      EventChannel eventChannel) {
    return new ArtistViewModel(manageAllSongs, artistRepository, playerMusicManager, queueMusicManager, playlistRepository, eventChannel);
  }
}
