/*
 * Creates SongSelectViewModel for Dagger from three providers: one for the song manager, one for
 * the playlist repository and one for a SavedStateHandle. get() pulls one value from each provider
 * in that order and hands them to newInstance, which calls the constructor. create() only wraps
 * the providers in a new factory. The argument order in get() must match the constructor's
 * parameter order.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;
import repository.PlaylistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SongSelectViewModel_Factory implements Factory<SongSelectViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  /**
   * The handle comes from the view-model component, so each view model built here receives the
   * handle tied to its own owner.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SongSelectViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SongSelectViewModel get() {
    // Each call asks all three providers again, so two get() calls yield two distinct view models
    // even when their dependencies are shared.
    return newInstance(manageAllSongsProvider.get(), playlistRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SongSelectViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SongSelectViewModel_Factory(manageAllSongsProvider, playlistRepositoryProvider, savedStateHandleProvider);
  }

  public static SongSelectViewModel newInstance(ManageAllSongs manageAllSongs,
      PlaylistRepository playlistRepository,
      SavedStateHandle savedStateHandle) {
    return new SongSelectViewModel(manageAllSongs, playlistRepository, savedStateHandle);
  }
}
