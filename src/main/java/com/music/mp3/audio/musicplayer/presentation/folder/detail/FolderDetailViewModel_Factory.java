/*
 * Creates FolderDetailViewModel objects for Dagger from four dependency providers. The constructor
 * only stores the providers. get() resolves each one when called and hands the values to
 * newInstance, which invokes the FolderDetailViewModel constructor in the same argument order.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail;

import androidx.lifecycle.SavedStateHandle;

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
public final class FolderDetailViewModel_Factory implements Factory<FolderDetailViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  /**
   * The SavedStateHandle comes from Hilt's ViewModel component and belongs to the ViewModel being
   * created, so each view model gets its own handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FolderDetailViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FolderDetailViewModel get() {
    // Resolves all four providers on every call, so each call yields a new FolderDetailViewModel.
    return newInstance(manageAllSongsProvider.get(), playerMusicManagerProvider.get(), playQueueManageProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static form of the constructor that takes the same four providers in the same order.
   */
  public static FolderDetailViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FolderDetailViewModel_Factory(manageAllSongsProvider, playerMusicManagerProvider, playQueueManageProvider, savedStateHandleProvider);
  }

  /**
   * Usable with values already in hand; no provider is involved.
   */
  public static FolderDetailViewModel newInstance(ManageAllSongs manageAllSongs,
      PlayerMusicManager playerMusicManager, PlayQueueManager playQueueManage,
      SavedStateHandle savedStateHandle) {
    return new FolderDetailViewModel(manageAllSongs, playerMusicManager, playQueueManage, savedStateHandle);
  }
}
