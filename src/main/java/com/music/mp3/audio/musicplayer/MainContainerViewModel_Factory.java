/*
 * Dagger factory that builds MainContainerViewModel from fifteen dependency providers. The
 * component calls create() once to wrap the providers, and each get() resolves every provider and
 * passes the results through newInstance() to the constructor. No dependency is resolved until
 * get() runs. The factory keeps no state beyond the providers it holds.
 */
package com.music.mp3.audio.musicplayer;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import exoplayer.AppExoPlayer;

import repository.ManageAllSongs;
import repository.PlaylistRepository;
import repository.QueueStateRepository;
import repository.ScanFolderRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context parameter as the application context. The empty scope
 * metadata means the view model is unscoped, so the component calls get() for each instance it
 * needs.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainContainerViewModel_Factory implements Factory<MainContainerViewModel> {
  // Resolved to the application Context, because of the ApplicationContext qualifier listed on the
  // class.
  private final Provider<Context> contextProvider;

  private final Provider<ScanFolderRepository> scanFolderRepositoryProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  private final Provider<QueueStateRepository> queueStateRepositoryProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<AppExoPlayer> exoPlayerControllerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  // This is one of three separate PlayQueueManager providers, with playQueueManagerProvider and
  // playQueueMusicManagerProvider. Each is resolved on its own, and whether they return the same
  // object depends on how PlayQueueManager is scoped in its binding.
  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<MediaLocalUtil> mediaLocalUtilProvider;

  private final Provider<PlayQueueManager> playQueueMusicManagerProvider;

  private final Provider<AppSessionStateManager> appSessionStateManagerProvider;

  private final Provider<EventChannel> eventChannelProvider;

  // Supplied per view model by Hilt's ViewModelComponent, so each created view model gets its own
  // saved-state handle.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainContainerViewModel_Factory(Provider<Context> contextProvider,
      Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<QueueStateRepository> queueStateRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<AppExoPlayer> exoPlayerControllerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor only stores the providers. Calling get() here would build dependencies
    // before any view model is requested.
    this.contextProvider = contextProvider;
    this.scanFolderRepositoryProvider = scanFolderRepositoryProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
    this.queueStateRepositoryProvider = queueStateRepositoryProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.exoPlayerControllerProvider = exoPlayerControllerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.mediaLocalUtilProvider = mediaLocalUtilProvider;
    this.playQueueMusicManagerProvider = playQueueMusicManagerProvider;
    this.appSessionStateManagerProvider = appSessionStateManagerProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainContainerViewModel get() {
    // Each call resolves all fifteen providers in constructor-parameter order and builds a new
    // view model. The order matters: three arguments share the type PlayQueueManager, so swapping
    // them still compiles but passes each manager to the wrong parameter. A provider that throws
    // stops the build, and no view model is returned.
    return newInstance(contextProvider.get(), scanFolderRepositoryProvider.get(), playQueueManagerProvider.get(), queueStateRepositoryProvider.get(), manageAllSongsProvider.get(), playerMusicManagerProvider.get(), exoPlayerControllerProvider.get(), localPreferencesStoreProvider.get(), playlistRepositoryProvider.get(), playQueueManageProvider.get(), mediaLocalUtilProvider.get(), playQueueMusicManagerProvider.get(), appSessionStateManagerProvider.get(), eventChannelProvider.get(), savedStateHandleProvider.get());
  }

  // Static entry point for generated component code. It wraps the providers without resolving
  // them, so creating the factory has no side effects.
  public static MainContainerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<QueueStateRepository> queueStateRepositoryProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<AppExoPlayer> exoPlayerControllerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainContainerViewModel_Factory(contextProvider, scanFolderRepositoryProvider, playQueueManagerProvider, queueStateRepositoryProvider, manageAllSongsProvider, playerMusicManagerProvider, exoPlayerControllerProvider, localPreferencesStoreProvider, playlistRepositoryProvider, playQueueManageProvider, mediaLocalUtilProvider, playQueueMusicManagerProvider, appSessionStateManagerProvider, eventChannelProvider, savedStateHandleProvider);
  }

  // Calls the constructor directly with instances that are already resolved. get() uses it, and it
  // can also be called without any providers. The argument order must match the constructor
  // exactly, for the same PlayQueueManager reason given on get().
  public static MainContainerViewModel newInstance(Context context,
      ScanFolderRepository scanFolderRepository, PlayQueueManager playQueueManager,
      QueueStateRepository queueStateRepository, ManageAllSongs manageAllSongs,
      PlayerMusicManager playerMusicManager, AppExoPlayer exoPlayerController,
      LocalPreferencesStore localPreferencesStore, PlaylistRepository playlistRepository,
      PlayQueueManager playQueueManage, MediaLocalUtil mediaLocalUtil,
      PlayQueueManager playQueueMusicManager, AppSessionStateManager appSessionStateManager,
      EventChannel eventChannel, SavedStateHandle savedStateHandle) {
    return new MainContainerViewModel(context, scanFolderRepository, playQueueManager, queueStateRepository, manageAllSongs, playerMusicManager, exoPlayerController, localPreferencesStore, playlistRepository, playQueueManage, mediaLocalUtil, playQueueMusicManager, appSessionStateManager, eventChannel, savedStateHandle);
  }
}
