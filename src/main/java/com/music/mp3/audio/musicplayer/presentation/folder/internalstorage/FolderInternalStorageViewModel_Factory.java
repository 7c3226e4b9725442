/*
 * Builds FolderInternalStorageViewModel instances for Dagger from three providers: a folder
 * repository, the song manager and the player manager. The providers are stored once at
 * construction. Each get() call pulls a value from every provider and passes them to newInstance,
 * which calls the view model constructor in that fixed argument order. create is the static way to
 * obtain a factory, and newInstance lets callers that already hold the dependencies skip the
 * providers.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.FolderRepository;
import repository.ManageAllSongs;

import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderInternalStorageViewModel_Factory implements Factory<FolderInternalStorageViewModel> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  public FolderInternalStorageViewModel_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
  }

  @Override
  public FolderInternalStorageViewModel get() {
    // The providers are queried left to right in constructor order, so if one throws, the later
    // ones are never asked and no view model is built.
    return newInstance(folderRepositoryProvider.get(), manageAllSongsProvider.get(), playerMusicManagerProvider.get());
  }

  public static FolderInternalStorageViewModel_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider) {
    return new FolderInternalStorageViewModel_Factory(folderRepositoryProvider, manageAllSongsProvider, playerMusicManagerProvider);
  }

  public static FolderInternalStorageViewModel newInstance(FolderRepository folderRepository,
      ManageAllSongs manageAllSongs, PlayerMusicManager playerMusicManager) {
    return new FolderInternalStorageViewModel(folderRepository, manageAllSongs, playerMusicManager);
  }
}
