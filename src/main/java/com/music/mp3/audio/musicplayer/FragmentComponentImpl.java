/*
 * Fragment-level Hilt component that holds the app-wide component, the activity component and the
 * fragment it serves. It exposes one inject method per fragment, dialog or bottom-sheet type. Four
 * of these methods set members: `MainContainerFragment` and `HomeFragment` receive the app-wide ad
 * holder, `EqualizerFragment` receives the app-wide equalizer controller, and
 * `SearchLyricFragment` receives this component's own loading dialog manager. The remaining inject
 * methods have empty bodies. ViewModel factory lookup is passed through to the activity component,
 * and each request for a view builder gets a new builder.
 */
package com.music.mp3.audio.musicplayer;

import androidx.fragment.app.Fragment;

import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment;
import com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.ConfirmResetLyricBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricOptionBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog;
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment;
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog;
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectedFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment;
import com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.ConfirmDiscardBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment;

import ads.InterAdManager;
import app.equalizer.EqualizerController;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class FragmentComponentImpl extends ShowCaseApplication_HiltComponents.FragmentC {
  /**
   * Used by the injecting methods to reach app-wide providers such as `interAds` and
   * `equalizerControllerProvider`.
   */
  public final AppSingletonComponent appSingletonComponent;

  /**
   * Kept so `getHiltInternalFactoryFactory` can hand ViewModel factory creation to the activity
   * level.
   */
  public final ActivityComponentImpl activityComponentImpl;

  /**
   * The fragment instance this component was created for.
   */
  public final Fragment fragment;

  /**
   * The loading dialog manager is fragment scoped, which means one per fragment instance.
   */
  public final Provider loadingDialogManagerProvider;

  @SuppressWarnings("unchecked")
  public FragmentComponentImpl(AppSingletonComponent appSingletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl, Fragment fragment) {
    this.appSingletonComponent = appSingletonComponent;
    this.activityComponentImpl = activityComponentImpl;
    this.fragment = fragment;
    // `DoubleCheck` makes the first `get()` build the manager and makes every later `get()` on
    // this component return that same instance. The inner provider is handed this component.
    this.loadingDialogManagerProvider = DoubleCheck.provider(new LoadingDialogManagerProvider(this));
  }

  /**
   * Empty body: `FolderBottomSheet` receives no members from this component. The override exists
   * only to satisfy the `FragmentC` contract.
   */
  @Override
  public void injectFolderBottomSheet(FolderBottomSheet folderBottomSheet) {
  }

  /**
   * No fields are set on `PlaylistBottomSheet`; calling this has no effect.
   */
  @Override
  public void injectPlaylistBottomSheet(PlaylistBottomSheet playlistBottomSheet) {
  }

  /**
   * Injection here is a no-op; the sheet gets nothing from the component.
   */
  @Override
  public void injectSongDetailBottomSheet(SongDetailBottomSheet songDetailBottomSheet) {
  }

  /**
   * `SongSelectFragment` gets no members here.
   */
  @Override
  public void injectSongSelectFragment(SongSelectFragment songSelectFragment) {
  }

  @Override
  public void injectAddToPlaylistArtistBottomSheet(
      AddToPlaylistArtistBottomSheet addToPlaylistArtistBottomSheet) {
  }

  @Override
  public void injectLyricOptionBottomSheet(LyricOptionBottomSheet lyricOptionBottomSheet) {
  }

  @Override
  public void injectBrileVelFragment(BrileVelFragment brileVelFragment) {
  }

  @Override
  public void injectConfirmResetLyricBottomSheet(
      ConfirmResetLyricBottomSheet confirmResetLyricBottomSheet) {
  }

  @Override
  public void injectSongEditFragment(SongEditFragment songEditFragment) {
  }

  @Override
  public void injectPermissionRequiredDialog(PermissionRequiredDialog permissionRequiredDialog) {
  }

  @Override
  public void injectFolderFragment(FolderFragment folderFragment) {
  }

  @Override
  public void injectAlbumBottomSheet(AlbumBottomSheet albumBottomSheet) {
  }

  @Override
  public void injectSleepTimerDialog(SleepTimerDialog sleepTimerDialog) {
  }

  @Override
  public void injectPlaySpeedDialog(PlaySpeedDialog playSpeedDialog) {
  }

  @Override
  public void injectPlaylistSelectedFragment(
      PlaylistSelectedFragment playlistSelectedFragment) {
  }

  @Override
  public void injectSleepTimerRemainingDialog(
      SleepTimerRemainingDialog sleepTimerRemainingDialog) {
  }

  @Override
  public void injectImportLyricGuideDialog(
      ImportLyricGuideDialog importLyricGuideDialog) {
  }

  @Override
  public void injectPlaybackBarMainFragment(PlaybackBarMainFragment playbackBarMainFragment) {
  }

  @Override
  public void injectAlbumFragment(AlbumFragment albumFragment) {
  }

  @Override
  public void injectAddToPlaylistAlbumBottomSheet(
      AddToPlaylistAlbumBottomSheet addToPlaylistAlbumBottomSheet) {
  }

  @Override
  public void injectCreatePlaylistBottomSheet(CreatePlaylistBottomSheet createPlaylistBottomSheet) {
  }

  @Override
  public void injectConfirmDeleteBottomSheet(ConfirmDeleteBottomSheet confirmDeleteBottomSheet) {
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectConfirmDiscardBottomSheet(ConfirmDiscardBottomSheet confirmDiscardBottomSheet) {
  }

  @Override
  public void injectPlaylistFragment(PlaylistFragment playlistFragment) {
  }

  @Override
  public void injectArtistFragment(ArtistFragment artistFragment) {
  }

  @Override
  public void injectScanMusicFragment(ScanMusicFragment scanMusicFragment) {
  }

  @Override
  public void injectArtistBottomSheet(ArtistBottomSheet artistBottomSheet) {
  }

  @Override
  public void injectSettingFragment(SettingFragment settingFragment) {
  }

  @Override
  public void injectLyricFragment(LyricFragment lyricFragment) {
  }

  @Override
  public void injectFolderInternalStorageFragment(
      FolderInternalStorageFragment folderInternalStorageFragment) {
  }

  @Override
  public void injectLanguageFragment(LanguageFragment languageFragment) {
  }

  // The screens that came in together (part integrate).
  @Override
  public void injectMainContainerFragment(com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment mainContainerFragment) {
    // The ad holder comes from the app-wide `interAds` provider, not a fragment-level one.
    // Whatever that provider returns is what every receiving fragment gets.
    com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment_MembersInjector.injectInterAds(mainContainerFragment, (ads.AdJobHolder) appSingletonComponent.interAds.get());
  }

  @Override
  public void injectHomeFragment(com.music.mp3.audio.musicplayer.presentation.home.HomeFragment homeFragment) {
    // Same source and cast as the main container, so `HomeFragment` receives the object that the
    // `interAds` provider returns.
    com.music.mp3.audio.musicplayer.presentation.home.HomeFragment_MembersInjector.injectInterAds(homeFragment, (ads.AdJobHolder) appSingletonComponent.interAds.get());
  }

  @Override
  public void injectSongFragment(com.music.mp3.audio.musicplayer.presentation.songs.SongFragment songFragment) {
  }

  @Override
  public void injectSearchLyricFragment(com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment searchLyricFragment) {
    // Uses this component's `DoubleCheck`-wrapped provider. Injecting twice through the same
    // component therefore hands over the same manager, while another fragment's component builds
    // its own.
    com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment_MembersInjector.injectLoadingManager(searchLyricFragment, (com.music.mp3.audio.musicplayer.base.LoadingDialogManager) loadingDialogManagerProvider.get());
  }

  @Override
  public void injectImportLyricDialog(com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog importLyricDialog) {
  }

  @Override
  public void injectEqualizerFragment(com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment equalizerFragment) {
    // Pulls the controller from the same app-wide provider that `ServiceComponentImpl` uses for
    // `MusicPlayerService`.
    com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment_MembersInjector.injectEqualizerController(equalizerFragment, (EqualizerController) appSingletonComponent.equalizerControllerProvider.get());
  }

  @Override
  public void injectPlayerFragment(com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment playerFragment) {
  }

  @Override
  public void injectSlidingPanelMusicFragment(com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment slidingPanelMusicFragment) {
  }

  @Override
  public void injectPlaySongMoreOptionBottomSheet(com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet playSongMoreOptionBottomSheet) {
  }

  @Override
  public void injectPlayingQueueFragment(com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment playingQueueFragment) {
  }

  @Override
  public void injectSongOptionPlaylistBottomSheet(com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet songOptionPlaylistBottomSheet) {
  }

  @Override
  public void injectMyPlayListDetailFragment(com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment myPlayListDetailFragment) {
  }

  @Override
  public void injectPlayListOptionDetailFragment(com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment playListOptionDetailFragment) {
  }

  @Override
  public void injectAlbumDetailFragment(com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment albumDetailFragment) {
  }

  @Override
  public void injectArtistDetailFragment(com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment artistDetailFragment) {
  }

  @Override
  public void injectFolderDetailFragment(com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment folderDetailFragment) {
  }

  @Override
  public void injectSelectSongFolderDetailFragment(com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment selectSongFolderDetailFragment) {
  }

  @Override
  public void injectSelectSongDetailFragment(com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment selectSongDetailFragment) {
  }

  @Override
  public void injectAddToPlaylistBottomSheet(com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet addToPlaylistBottomSheet) {
  }

  @Override
  public void injectMoreOptionSongBottomSheet(com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet moreOptionSongBottomSheet) {
  }

  @Override
  public void injectSongSearchFragment(com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment songSearchFragment) {
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The fragment has no factory source of its own, so it uses the activity's ViewModel
    // factories.
    return activityComponentImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder is returned on every call, and it is constructed with no reference to this
    // component.
    return new PlayerResourceBuilder();
  }
}
