package com.music.mp3.audio.musicplayer;

import androidx.fragment.app.Fragment;

import com.music.mp3.audio.musicplayer.base.LoadingDialogManager;
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment_MembersInjector;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment;
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment_MembersInjector;
import com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.ConfirmResetLyricBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog;
import com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricOptionBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment_MembersInjector;
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment;
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment_MembersInjector;
import com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog;
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment;
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment;
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog;
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectedFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment;
import com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.ConfirmDiscardBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment;
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment;

import ads.InterAdManager;
import app.equalizer.EqualizerController;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Per-fragment Hilt component: fills injected members of each fragment or dialog. App-level
 * bindings are reached through appSingletonComponent, and view-model factories through
 * activityComponentImpl.
 */
public final class FragmentComponentImpl extends ShowCaseApplication_HiltComponents.FragmentC {
  public final AppSingletonComponent appSingletonComponent;

  public final ActivityComponentImpl activityComponentImpl;

  public final Fragment fragment;

  /**
   * Wrapped in DoubleCheck, so there is one LoadingDialogManager per FragmentComponentImpl, which
   * means one per fragment instance.
   */
  public final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  @SuppressWarnings("unchecked")
  public FragmentComponentImpl(AppSingletonComponent appSingletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl, Fragment fragment) {
    this.appSingletonComponent = appSingletonComponent;
    this.activityComponentImpl = activityComponentImpl;
    this.fragment = fragment;
    // DoubleCheck defers creation to the first get() and returns that same object afterwards.
    // Passing this lets the provider read the component's fields when get() runs, after the
    // constructor has set them all.
    this.loadingDialogManagerProvider = DoubleCheck.provider(new LoadingDialogManagerProvider(this));
  }

  /**
   * Empty bodies like this one mean the type has no injected members. The method still has to
   * exist because the FragmentC parent declares an inject method for every entry point.
   */
  @Override
  public void injectFolderBottomSheet(FolderBottomSheet folderBottomSheet) {
  }

  @Override
  public void injectPlaylistBottomSheet(PlaylistBottomSheet playlistBottomSheet) {
  }

  @Override
  public void injectSlidingPanelMusicFragment(
      SlidingPanelMusicFragment slidingPanelMusicFragment) {
  }

  @Override
  public void injectAddToPlaylistBottomSheet(AddToPlaylistBottomSheet addToPlaylistBottomSheet) {
  }

  @Override
  public void injectSongDetailBottomSheet(SongDetailBottomSheet songDetailBottomSheet) {
  }

  @Override
  public void injectSongSearchFragment(SongSearchFragment songSearchFragment) {
  }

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
  public void injectSelectSongFolderDetailFragment(
      SelectSongFolderDetailFragment selectSongFolderDetailFragment) {
  }

  @Override
  public void injectImportLyricDialog(ImportLyricDialog importLyricDialog) {
  }

  @Override
  public void injectConfirmResetLyricBottomSheet(
      ConfirmResetLyricBottomSheet confirmResetLyricBottomSheet) {
  }

  @Override
  public void injectPlayingQueueFragment(PlayingQueueFragment playingQueueFragment) {
  }

  @Override
  public void injectMainContainerFragment(MainContainerFragment mainContainerFragment) {
    // InterAdManager comes from the app-level component, not from this fragment's component. The
    // cast narrows the value the provider returns to the type the injector expects.
    MainContainerFragment_MembersInjector.injectInterAds(mainContainerFragment, (InterAdManager) appSingletonComponent.interAds.get());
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
  public void injectSearchLyricFragment(SearchLyricFragment searchLyricFragment) {
    // The manager comes from this component's DoubleCheck provider. Injecting twice through the
    // same component hands over the same LoadingDialogManager instead of building a second one.
    SearchLyricFragment_MembersInjector.injectLoadingManager(searchLyricFragment, loadingDialogManagerProvider.get());
  }

  @Override
  public void injectMoreOptionSongBottomSheet(
      MoreOptionSongBottomSheet moreOptionSongBottomSheet) {
  }

  @Override
  public void injectAlbumBottomSheet(AlbumBottomSheet albumBottomSheet) {
  }

  @Override
  public void injectArtistDetailFragment(ArtistDetailFragment artistDetailFragment) {
  }

  @Override
  public void injectPlayListOptionDetailFragment(
      PlayListOptionDetailFragment playListOptionDetailFragment) {
  }

  @Override
  public void injectFolderDetailFragment(FolderDetailFragment folderDetailFragment) {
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
  public void injectPlayerFragment(PlayerFragment playerFragment) {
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
  public void injectSelectSongDetailFragment(SelectSongDetailFragment selectSongDetailFragment) {
  }

  @Override
  public void injectConfirmDeleteBottomSheet(ConfirmDeleteBottomSheet confirmDeleteBottomSheet) {
  }

  @Override
  public void injectSongFragment(SongFragment songFragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    // Uses the same app-level interAds provider as injectMainContainerFragment. Whether both
    // fragments get one shared instance depends on how that provider is scoped.
    HomeFragment_MembersInjector.injectInterAds(homeFragment, (InterAdManager) appSingletonComponent.interAds.get());
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectConfirmDiscardBottomSheet(ConfirmDiscardBottomSheet confirmDiscardBottomSheet) {
  }

  @Override
  public void injectPlaySongMoreOptionBottomSheet(
      PlaySongMoreOptionBottomSheet playSongMoreOptionBottomSheet) {
  }

  @Override
  public void injectPlaylistFragment(PlaylistFragment playlistFragment) {
  }

  @Override
  public void injectArtistFragment(ArtistFragment artistFragment) {
  }

  @Override
  public void injectSongOptionPlaylistBottomSheet(
      SongOptionPlaylistBottomSheet songOptionPlaylistBottomSheet) {
  }

  @Override
  public void injectEqualizerFragment(EqualizerFragment equalizerFragment) {
    // Reads the same app-level equalizerControllerProvider that ServiceComponentImpl uses for
    // MusicPlayerService. Any sharing between the fragment and the service therefore rests on that
    // provider's scoping.
    EqualizerFragment_MembersInjector.injectEqualizerController(equalizerFragment, (EqualizerController) appSingletonComponent.equalizerControllerProvider.get());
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
  public void injectMyPlayListDetailFragment(
      MyPlayListDetailFragment myPlayListDetailFragment) {
  }

  @Override
  public void injectLanguageFragment(LanguageFragment languageFragment) {
  }

  @Override
  public void injectAlbumDetailFragment(AlbumDetailFragment albumDetailFragment) {
  }

  /**
   * Fragments have no factory of their own here. Delegating makes fragment view models resolve
   * through the host activity's factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponentImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder is returned on every call, so each view gets its own component built under
    // this fragment's component.
    return new PlayerResourceBuilder();
  }
}
