/*
 * Supplies SongSearchViewModel instances to Dagger from eleven providers: a Context, the playlist,
 * album and artist repositories, two ManageAllSongs providers, two PlayQueueManager providers, a
 * PlayerMusicManager, a MediaLocalUtil and the SavedStateHandle. The constructor and create only
 * store the providers, so nothing is resolved until get. get then calls each provider once and
 * passes the results by position to newInstance, which invokes the view model's constructor.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.AlbumRepository;
import repository.ArtistRepository;
import repository.ManageAllSongs;
import repository.PlaylistRepository;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil;

/**
 * The ApplicationContext qualifier recorded here belongs to the Context dependency, so
 * contextProvider is bound to the application-qualified context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SongSearchViewModel_Factory implements Factory<SongSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  // Two providers have the type ManageAllSongs and two have the type PlayQueueManager. Dagger
  // tells each pair apart only by position, so the order in the constructor, create, get and
  // newInstance decides which view-model parameter receives which instance.
  private final Provider<ManageAllSongs> manageSongRepositoryProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<MediaLocalUtil> mediaLocalUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SongSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ManageAllSongs> manageSongRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.manageSongRepositoryProvider = manageSongRepositoryProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.mediaLocalUtilProvider = mediaLocalUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SongSearchViewModel get() {
    // Providers are resolved in parameter order on each call. An unscoped binding therefore gives
    // each view model fresh objects, while a scoped binding hands back the instance already held
    // by its component.
    return newInstance(contextProvider.get(), playlistRepositoryProvider.get(), albumRepositoryProvider.get(), artistRepositoryProvider.get(), manageSongRepositoryProvider.get(), playerMusicManagerProvider.get(), playQueueManagerProvider.get(), playQueueManageProvider.get(), manageAllSongsProvider.get(), mediaLocalUtilProvider.get(), savedStateHandleProvider.get());
  }

  public static SongSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ManageAllSongs> manageSongRepositoryProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<MediaLocalUtil> mediaLocalUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static counterpart of the constructor: it stores the eleven providers without calling any of
    // them.
    return new SongSearchViewModel_Factory(contextProvider, playlistRepositoryProvider, albumRepositoryProvider, artistRepositoryProvider, manageSongRepositoryProvider, playerMusicManagerProvider, playQueueManagerProvider, playQueueManageProvider, manageAllSongsProvider, mediaLocalUtilProvider, savedStateHandleProvider);
  }

  public static SongSearchViewModel newInstance(Context context,
      PlaylistRepository playlistRepository, AlbumRepository albumRepository,
      ArtistRepository artistRepository, ManageAllSongs manageSongRepository,
      PlayerMusicManager playerMusicManager, PlayQueueManager playQueueManager,
      PlayQueueManager playQueueManage, ManageAllSongs manageAllSongs,
      MediaLocalUtil mediaLocalUtil, SavedStateHandle savedStateHandle) {
    // Forwards the arguments to the constructor in the same order. A swap within either same-typed
    // pair would still compile, because only the types are checked.
    return new SongSearchViewModel(context, playlistRepository, albumRepository, artistRepository, manageSongRepository, playerMusicManager, playQueueManager, playQueueManage, manageAllSongs, mediaLocalUtil, savedStateHandle);
  }
}
