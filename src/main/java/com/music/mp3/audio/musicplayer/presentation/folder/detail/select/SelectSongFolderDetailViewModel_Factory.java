/*
 * Builds SelectSongFolderDetailViewModel objects for Dagger from seven dependency providers. The
 * constructor keeps the providers, and get() resolves each one at call time and passes the values
 * in constructor order to newInstance. newInstance then calls the SelectSongFolderDetailViewModel
 * constructor. Because get() calls newInstance, a change to the view model's constructor must be
 * matched in the fields, both constructors of this factory, get() and newInstance.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select;

import androidx.lifecycle.SavedStateHandle;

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

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectSongFolderDetailViewModel_Factory implements Factory<SelectSongFolderDetailViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  /**
   * Named playQueueManageProvider but typed PlayQueueManager; it feeds the third constructor
   * argument.
   */
  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Provider for MediaLocalUtil, passed as the sixth constructor argument.
   */
  private final Provider<MediaLocalUtil> mediaLocalUtilProvider;

  /**
   * The SavedStateHandle comes from Hilt's ViewModel component for the view model being built, and
   * it is the last argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectSongFolderDetailViewModel_Factory(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.mediaLocalUtilProvider = mediaLocalUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectSongFolderDetailViewModel get() {
    // Calls get() on all seven providers in field order each time, so every call returns a
    // separate SelectSongFolderDetailViewModel.
    return newInstance(manageAllSongsProvider.get(), playlistRepositoryProvider.get(), playQueueManageProvider.get(), eventChannelProvider.get(), appCoroutineDispatchersProvider.get(), mediaLocalUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the same seven providers in the same order as the constructor; nothing is resolved until
   * get().
   */
  public static SelectSongFolderDetailViewModel_Factory create(
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider, Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectSongFolderDetailViewModel_Factory(manageAllSongsProvider, playlistRepositoryProvider, playQueueManageProvider, eventChannelProvider, appCoroutineDispatchersProvider, mediaLocalUtilProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from ready values and skips the providers; the parameter order here
   * fixes the order get() must use.
   */
  public static SelectSongFolderDetailViewModel newInstance(ManageAllSongs manageAllSongs,
      PlaylistRepository playlistRepository, PlayQueueManager playQueueManage,
      EventChannel eventChannel, AppCoroutineDispatchers appCoroutineDispatchers,
      MediaLocalUtil mediaLocalUtil, SavedStateHandle savedStateHandle) {
    return new SelectSongFolderDetailViewModel(manageAllSongs, playlistRepository, playQueueManage, eventChannel, appCoroutineDispatchers, mediaLocalUtil, savedStateHandle);
  }
}
