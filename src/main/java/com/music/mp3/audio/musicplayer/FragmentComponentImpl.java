package com.music.mp3.audio.musicplayer;

import androidx.fragment.app.Fragment;

import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog;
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
   * means one per fragment instance.
   */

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
  }

  /**
   * Empty bodies like this one mean the type has no injected members. The method still has to
   * exist because the FragmentC parent declares an inject method for every entry point.
   */
  @Override
  public void injectPermissionRequiredDialog(PermissionRequiredDialog permissionRequiredDialog) {
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectAlbumBottomSheet(AlbumBottomSheet albumBottomSheet) {
  }

  @Override
  public void injectAddToPlaylistAlbumBottomSheet(AddToPlaylistAlbumBottomSheet addToPlaylistAlbumBottomSheet) {
  }

  @Override
  public void injectArtistBottomSheet(ArtistBottomSheet artistBottomSheet) {
  }

  @Override
  public void injectAddToPlaylistArtistBottomSheet(AddToPlaylistArtistBottomSheet addToPlaylistArtistBottomSheet) {
  }

  @Override
  public void injectConfirmDeleteBottomSheet(ConfirmDeleteBottomSheet confirmDeleteBottomSheet) {
  }

  @Override
  public void injectSongDetailBottomSheet(SongDetailBottomSheet songDetailBottomSheet) {
  }

  @Override
  public void injectAlbumFragment(AlbumFragment albumFragment) {
  }

  @Override
  public void injectArtistFragment(ArtistFragment artistFragment) {
  }

  // The player screens (part player2) have no injected members.
  @Override
  public void injectLanguageFragment(com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment languageFragment) {
  }

  @Override
  public void injectConfirmResetLyricBottomSheet(com.music.mp3.audio.musicplayer.presentation.lyric.ConfirmResetLyricBottomSheet confirmResetLyricBottomSheet) {
  }

  @Override
  public void injectImportLyricGuideDialog(com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog importLyricGuideDialog) {
  }

  @Override
  public void injectLyricFragment(com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment lyricFragment) {
  }

  @Override
  public void injectLyricOptionBottomSheet(com.music.mp3.audio.musicplayer.presentation.lyric.LyricOptionBottomSheet lyricOptionBottomSheet) {
  }

  @Override
  public void injectPlaybackBarMainFragment(com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment playbackBarMainFragment) {
  }

  @Override
  public void injectPlaySpeedDialog(com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog playSpeedDialog) {
  }

  @Override
  public void injectSleepTimerDialog(com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog sleepTimerDialog) {
  }

  @Override
  public void injectSleepTimerRemainingDialog(com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog sleepTimerRemainingDialog) {
  }

  @Override
  public void injectScanMusicFragment(com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment scanMusicFragment) {
  }

  @Override
  public void injectSettingFragment(com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment settingFragment) {
  }

  @Override
  public void injectConfirmDiscardBottomSheet(com.music.mp3.audio.musicplayer.presentation.songs.songedit.ConfirmDiscardBottomSheet confirmDiscardBottomSheet) {
  }

  @Override
  public void injectSongEditFragment(com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment songEditFragment) {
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
