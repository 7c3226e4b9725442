/*
 * Builds the screen view models of the music player on demand. One instance is fixed at
 * construction to a single integer id, and each get() call switches on that id to run exactly one
 * constructor. Each constructor's inputs come from three places. Shared managers and preferences
 * come from the application-wide component, either through its provider fields or its static
 * repository helpers. Saved state and the player reference come from the view-model-scoped
 * component. Fresh helper objects, such as a new EventChannel, are built on the spot. No view
 * model is cached here, so repeated get() calls yield separate instances.
 */
package com.music.mp3.audio.musicplayer;

import android.content.Context;

import com.dortalor.global.data.mapper.either.LocalErrorMapper;
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl;
import com.dortalor.global.data.repository.FolderRepositoryImpl;
import com.music.mp3.audio.musicplayer.base.EventChannel;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumViewModel;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel;
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageViewModel;
import com.music.mp3.audio.musicplayer.presentation.home.HomeViewModel;
import com.music.mp3.audio.musicplayer.presentation.language.LanguageViewModel;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricViewModel;
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlaylistDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlaylistDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectViewModel;
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectViewModel;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel;
import com.music.mp3.audio.musicplayer.presentation.setting.SettingViewModel;
import com.music.mp3.audio.musicplayer.presentation.songs.SongViewModel;
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailViewModel;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditViewModel;
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel;
import com.music.mp3.audio.musicplayer.presentation.splash.SplashViewModel;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil;

import app.coroutine.AppCoroutineDispatchers;
import app.coroutine.AppCoroutineScopeProvider;
import exoplayer.AppExoPlayer;
import player.playback.ExoPlayerController;
import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;
import player.playback.SleepTimerMusic;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Provider so the Hilt machinery can hold one of these per view model type and
 * call get() without knowing which type it produces.
 */
public final class MusicViewModelFactory implements Provider {
    /**
     * Application-wide bindings that every case reads. It supplies managers and dispatchers
     * through its provider fields and .get(), repositories through static helpers taking it as an
     * argument, and the application context through its context module.
     */
    public final AppSingletonComponent appComponent;
    /**
     * View-model-scoped bindings. The cases read its savedStateHandle for view models tied to
     * navigation arguments, and case 14 reaches the player through its own singletonCImpl
     * reference.
     */
    public final PlayerConfig activityComponent;
    /**
     * Selects the switch case in get(). It must be one of 0 to 26, and it stays fixed for the life
     * of this provider.
     */
    public final int providerId;

    /**
     * Stores the three inputs and does no validation. An out-of-range id is accepted here and only
     * fails later, when get() reaches the default branch.
     */
    public MusicViewModelFactory(
            AppSingletonComponent singletonCImpl,
            PlayerConfig activityComponent,
            int providerId) {
        this.appComponent = singletonCImpl;
        this.activityComponent = activityComponent;
        this.providerId = providerId;
    }

    /**
     * Every call constructs a new view model. For example, an instance built with id 21 returns a
     * new SettingViewModel holding only the preferences store each time it is asked.
     */
    @Override
    public final Object get() {
        Object viewModel;
        // Each provider id builds one view model from the app-wide and view-model-scoped bindings.
        switch(this.providerId) {
            // Detail screens, such as cases 0, 2, 5, 12 and 16, take savedStateHandle rather than
            // an EventChannel. Their per-screen input therefore comes from the view-model-scoped
            // component.
            case 0:
                viewModel = new AlbumDetailViewModel(AppSingletonComponent.albumRepository(this.appComponent), this.activityComponent.savedStateHandle, (PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get());
                return viewModel;
            case 1:
                // Any case that passes new EventChannel() gives that view model a channel of its
                // own. Channels are never shared between screens by this factory.
                viewModel = new AlbumViewModel(AppSingletonComponent.albumRepository(this.appComponent), AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), AppSingletonComponent.playlistRepository(this.appComponent), new EventChannel());
                return viewModel;
            case 2:
                viewModel = new ArtistDetailViewModel(AppSingletonComponent.artistRepository(this.appComponent), AppSingletonComponent.albumRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), this.activityComponent.savedStateHandle);
                return viewModel;
            case 3:
                viewModel = new ArtistViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), AppSingletonComponent.artistRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), AppSingletonComponent.playlistRepository(this.appComponent), new EventChannel());
                return viewModel;
            case 4:
                // The equalizer case is one of the cases that takes the coroutine dispatchers
                // provider directly. Others, including 6, 19 and 20, also receive them.
                viewModel = new EqualizerViewModel(this.appComponent.localPreferencesStore(), AppSingletonComponent.presetRepository(this.appComponent), new EventChannel(), (AppCoroutineDispatchers)this.appComponent.appCoroutineDispatchers.get());
                return viewModel;
            case 5:
                viewModel = new FolderDetailViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), this.activityComponent.savedStateHandle);
                return viewModel;
            // Unlike the other cases, which obtain repositories from AppSingletonComponent
            // helpers, this one assembles its folder repository inline. It wraps a new
            // MediaLocalExtractorImpl built from the application context and the coroutine scope
            // provider. A fresh repository and extractor are therefore created on each get() for
            // this id.
            case 6:
                viewModel = new FolderInternalStorageViewModel(new FolderRepositoryImpl(new MediaLocalExtractorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppCoroutineScopeProvider)this.appComponent.appCoroutineScopeProvider.get()), (AppCoroutineDispatchers)this.appComponent.appCoroutineDispatchers.get(), (LocalErrorMapper)this.appComponent.localErrorMapperProvider.get()), AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get());
                return viewModel;
            case 7:
                // The application context is obtained by passing the component's context module to
                // the Hilt context factory. It is cast to Context at the call site for the
                // constructors that take it.
                viewModel = new FolderViewModel((Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), AppSingletonComponent.manageSongRepository(this.appComponent), AppSingletonComponent.playlistRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), this.appComponent.localPreferencesStore(), new EventChannel());
                return viewModel;
            case 8:
                viewModel = new HomeViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), this.appComponent.localPreferencesStore(), (AppSessionStateManager)this.appComponent.appSessionStateManager.get());
                return viewModel;
            case 9:
                viewModel = new LanguageViewModel((Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), this.appComponent.localPreferencesStore(), new EventChannel());
                return viewModel;
            case 10:
                viewModel = new LyricViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), this.appComponent.localPreferencesStore(), new EventChannel(), (Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                return viewModel;
            case 11:
                // The main container takes the largest set of inputs. The playQueueManager
                // provider is called once for each of three separate constructor parameters, so
                // whether they receive one object or three depends on how that provider is scoped.
                // The view model also receives both the player and the saved state.
                viewModel = new MainContainerViewModel((Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), AppSingletonComponent.scanRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), AppSingletonComponent.queueStateRepository(this.appComponent), AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (AppExoPlayer)this.appComponent.appExoPlayer.get(), this.appComponent.localPreferencesStore(), AppSingletonComponent.playlistRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), (MediaLocalUtil)this.appComponent.mediaLocalUtil.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), (AppSessionStateManager)this.appComponent.appSessionStateManager.get(), new EventChannel(), this.activityComponent.savedStateHandle);
                return viewModel;
            case 12:
                viewModel = new MyPlaylistDetailViewModel((PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), AppSingletonComponent.playlistRepository(this.appComponent), this.activityComponent.savedStateHandle);
                return viewModel;
            case 13:
                viewModel = new PlayListViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), AppSingletonComponent.playlistRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), new EventChannel());
                return viewModel;
            case 14:
                // The ExoPlayerController is created here for each new PlayerViewModel. It wraps
                // the AppExoPlayer taken from the provider reached through
                // activityComponent.singletonCImpl rather than through appComponent. As in case
                // 11, the playQueueManager provider is asked twice for two parameters.
                viewModel = new PlayerViewModel(((Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule)), (PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), new ExoPlayerController((AppExoPlayer)this.activityComponent.singletonCImpl.appExoPlayer.get()), (SleepTimerMusic)this.appComponent.sleepTimerMusic.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), this.appComponent.localPreferencesStore(), (AppSessionStateManager)this.appComponent.appSessionStateManager.get(), new EventChannel());
                return viewModel;
            case 15:
                viewModel = new PlayingQueueViewModel((PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), new EventChannel());
                return viewModel;
            case 16:
                viewModel = new PlaylistDetailViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), this.activityComponent.savedStateHandle);
                return viewModel;
            case 17:
                // The playlist picker needs only the playlist repository. It takes no saved state,
                // channel or player managers.
                viewModel = new PlaylistSelectViewModel(AppSingletonComponent.playlistRepository(this.appComponent));
                return viewModel;
            case 18:
                // The scan screen pairs the scan repository with the preferences store and the
                // play queue manager. It is the only case here that takes the scan repository but
                // not the player manager.
                viewModel = new ScanMusicViewModel(AppSingletonComponent.scanRepository(this.appComponent), this.appComponent.localPreferencesStore(), (PlayQueueManager)this.appComponent.playQueueManager.get());
                return viewModel;
            case 19:
                viewModel = new SelectSongDetailViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), AppSingletonComponent.playlistRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), new EventChannel(), (AppCoroutineDispatchers)this.appComponent.appCoroutineDispatchers.get(), (MediaLocalUtil)this.appComponent.mediaLocalUtil.get());
                return viewModel;
            case 20:
                // This differs from case 19 by taking savedStateHandle and dropping the player
                // manager. The pair otherwise shares the same repositories, dispatchers, media
                // helper and a new channel.
                viewModel = new SelectSongFolderDetailViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), AppSingletonComponent.playlistRepository(this.appComponent), (PlayQueueManager)this.appComponent.playQueueManager.get(), new EventChannel(), (AppCoroutineDispatchers)this.appComponent.appCoroutineDispatchers.get(), (MediaLocalUtil)this.appComponent.mediaLocalUtil.get(), this.activityComponent.savedStateHandle);
                return viewModel;
            case 21:
                viewModel = new SettingViewModel(this.appComponent.localPreferencesStore());
                return viewModel;
            case 22:
                // The song editor is built solely from saved state. Any song it edits must arrive
                // through that handle.
                viewModel = new SongEditViewModel(this.activityComponent.savedStateHandle);
                return viewModel;
            case 23:
                // The search view model receives manageSongRepository twice and playQueueManager
                // twice, each from a separate call. It also takes album, artist and playlist
                // repositories plus saved state, so it can query across every library category.
                viewModel = new SongSearchViewModel((Context)ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), AppSingletonComponent.playlistRepository(this.appComponent), AppSingletonComponent.albumRepository(this.appComponent), AppSingletonComponent.artistRepository(this.appComponent), AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get(), AppSingletonComponent.manageSongRepository(this.appComponent), (MediaLocalUtil)this.appComponent.mediaLocalUtil.get(), this.activityComponent.savedStateHandle);
                return viewModel;
            case 24:
                viewModel = new SongSelectViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), AppSingletonComponent.playlistRepository(this.appComponent), this.activityComponent.savedStateHandle);
                return viewModel;
            case 25:
                viewModel = new SongViewModel(AppSingletonComponent.manageSongRepository(this.appComponent), (PlayerMusicManager)this.appComponent.playerMusicManager.get(), (PlayQueueManager)this.appComponent.playQueueManager.get());
                return viewModel;
            case 26:
                // The splash screen depends on preferences and the session state manager, plus its
                // own new channel.
                viewModel = new SplashViewModel(this.appComponent.localPreferencesStore(), (AppSessionStateManager)this.appComponent.appSessionStateManager.get(), new EventChannel());
                return viewModel;
            // Ids outside 0 to 26 have no constructor, so get() throws an AssertionError carrying
            // the offending id instead of returning null.
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
