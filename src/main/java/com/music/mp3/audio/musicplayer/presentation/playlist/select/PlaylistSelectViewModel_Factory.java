/*
 * Builds PlaylistSelectViewModel instances for Dagger: the factory keeps one provider for the
 * playlist repository, and each get() asks that provider for a repository and passes it to the
 * view model constructor through newInstance.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.PlaylistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistSelectViewModel_Factory implements Factory<PlaylistSelectViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlaylistSelectViewModel_Factory(Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PlaylistSelectViewModel get() {
    // The provider is called on every get(), so whether view models share one repository depends
    // on how that provider is scoped, not on this factory.
    return newInstance(playlistRepositoryProvider.get());
  }

  public static PlaylistSelectViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new PlaylistSelectViewModel_Factory(playlistRepositoryProvider);
  }

  public static PlaylistSelectViewModel newInstance(PlaylistRepository playlistRepository) {
    return new PlaylistSelectViewModel(playlistRepository);
  }
}
