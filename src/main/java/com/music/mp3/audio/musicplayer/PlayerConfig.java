/*
 * Holds the view-model factories for one view-model-scoped component and exposes them as Hilt's
 * view-model map. The constructor creates 27 MusicViewModelFactory objects at once, each given the
 * singleton component, this object and its own id from 0 to 26, and keeps the SavedStateHandle it
 * was given. getHiltViewModelMap pairs each factory with a class-name key from
 * LazyClassKeyProvider, in the same order as the ids, and wraps the result in LazyClassKeyMap.
 * getHiltViewModelAssistedMap returns an empty map.
 */
package com.music.mp3.audio.musicplayer;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class PlayerConfig extends ShowCaseApplication_HiltComponents.ViewModelC {
  /**
   * Singleton-scope component handed unchanged to every factory the constructor creates.
   */
  public final AppSingletonComponent singletonCImpl;

  /**
   * The handle passed to the constructor, fixed for the life of this component.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Id 0; value for the AlbumDetailViewModel key in getHiltViewModelMap.
   */
  public final MusicViewModelFactory albumDetailViewModel;

  /**
   * Id 1; value for the AlbumViewModel key.
   */
  public final MusicViewModelFactory albumViewModel;

  /**
   * Id 2; value for the ArtistDetailViewModel key.
   */
  public final MusicViewModelFactory artistDetailViewModel;

  /**
   * Id 3; value for the ArtistViewModel key.
   */
  public final MusicViewModelFactory artistViewModel;

  /**
   * Id 4; value for the EqualizerViewModel key.
   */
  public final MusicViewModelFactory equalizerViewModel;

  /**
   * Id 5; value for the FolderDetailViewModel key.
   */
  public final MusicViewModelFactory folderDetailViewModel;

  /**
   * Id 6; value for the FolderInternalStorageViewModel key.
   */
  public final MusicViewModelFactory folderInternalStorageViewModel;

  /**
   * Id 7; value for the FolderViewModel key.
   */
  public final MusicViewModelFactory folderViewModel;

  /**
   * Id 8; value for the HomeViewModel key.
   */
  public final MusicViewModelFactory homeViewModel;

  /**
   * Id 9; value for the LanguageViewModel key.
   */
  public final MusicViewModelFactory languageViewModel;

  /**
   * Id 10; value for the LyricViewModel key.
   */
  public final MusicViewModelFactory lyricViewModel;

  /**
   * Id 11; value for the MainContainerViewModel key, the one key outside the presentation
   * packages.
   */
  public final MusicViewModelFactory mainContainerViewModel;

  /**
   * Id 12; value for the MyPlaylistDetailViewModel key.
   */
  public final MusicViewModelFactory myPlaylistDetailViewModel;

  /**
   * Id 13; value for the PlayListViewModel key.
   */
  public final MusicViewModelFactory playListViewModel;

  /**
   * Id 14; value for the PlayerViewModel key.
   */
  public final MusicViewModelFactory playerViewModel;

  /**
   * Id 15; value for the PlayingQueueViewModel key.
   */
  public final MusicViewModelFactory playingQueueViewModel;

  /**
   * Id 16; value for the PlaylistDetailViewModel key.
   */
  public final MusicViewModelFactory playlistDetailViewModel;

  /**
   * Id 17; value for the PlaylistSelectViewModel key.
   */
  public final MusicViewModelFactory playlistSelectViewModel;

  /**
   * Id 18; value for the ScanMusicViewModel key.
   */
  public final MusicViewModelFactory scanMusicViewModel;

  /**
   * Id 19; value for the SelectSongDetailViewModel key.
   */
  public final MusicViewModelFactory selectSongDetailViewModel;

  /**
   * Id 20; value for the SelectSongFolderDetailViewModel key.
   */
  public final MusicViewModelFactory selectSongFolderDetailViewModel;

  /**
   * Id 21; value for the SettingViewModel key.
   */
  public final MusicViewModelFactory settingViewModel;

  /**
   * Id 22; value for the SongEditViewModel key.
   */
  public final MusicViewModelFactory songEditViewModel;

  /**
   * Id 23; value for the SongSearchViewModel key.
   */
  public final MusicViewModelFactory songSearchViewModel;

  /**
   * Id 24; value for the SongSelectViewModel key.
   */
  public final MusicViewModelFactory songSelectViewModel;

  /**
   * Id 25; value for the SongViewModel key.
   */
  public final MusicViewModelFactory songViewModel;

  /**
   * Id 26, the last; value for the SplashViewModel key.
   */
  public final MusicViewModelFactory splashViewModel;

  /**
   * Creates every factory eagerly, before any view model is requested. Each gets singletonCImpl,
   * this object and an id. The ids 0 to 26 follow field order, which is also the order of keys in
   * getHiltViewModelMap.
   */
  public PlayerConfig(AppSingletonComponent singletonCImpl, ActivityRetainedComponentImpl retainedBuilder,
      SavedStateHandle savedStateHandleParam) {
    this.singletonCImpl = singletonCImpl;
    this.savedStateHandle = savedStateHandleParam;
    this.albumDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 0);
    this.albumViewModel = new MusicViewModelFactory(singletonCImpl, this, 1);
    this.artistDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 2);
    this.artistViewModel = new MusicViewModelFactory(singletonCImpl, this, 3);
    this.equalizerViewModel = new MusicViewModelFactory(singletonCImpl, this, 4);
    this.folderDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 5);
    this.folderInternalStorageViewModel = new MusicViewModelFactory(singletonCImpl, this, 6);
    this.folderViewModel = new MusicViewModelFactory(singletonCImpl, this, 7);
    this.homeViewModel = new MusicViewModelFactory(singletonCImpl, this, 8);
    this.languageViewModel = new MusicViewModelFactory(singletonCImpl, this, 9);
    this.lyricViewModel = new MusicViewModelFactory(singletonCImpl, this, 10);
    this.mainContainerViewModel = new MusicViewModelFactory(singletonCImpl, this, 11);
    this.myPlaylistDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 12);
    this.playListViewModel = new MusicViewModelFactory(singletonCImpl, this, 13);
    this.playerViewModel = new MusicViewModelFactory(singletonCImpl, this, 14);
    this.playingQueueViewModel = new MusicViewModelFactory(singletonCImpl, this, 15);
    this.playlistDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 16);
    this.playlistSelectViewModel = new MusicViewModelFactory(singletonCImpl, this, 17);
    this.scanMusicViewModel = new MusicViewModelFactory(singletonCImpl, this, 18);
    this.selectSongDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 19);
    this.selectSongFolderDetailViewModel = new MusicViewModelFactory(singletonCImpl, this, 20);
    this.settingViewModel = new MusicViewModelFactory(singletonCImpl, this, 21);
    this.songEditViewModel = new MusicViewModelFactory(singletonCImpl, this, 22);
    this.songSearchViewModel = new MusicViewModelFactory(singletonCImpl, this, 23);
    this.songSelectViewModel = new MusicViewModelFactory(singletonCImpl, this, 24);
    this.songViewModel = new MusicViewModelFactory(singletonCImpl, this, 25);
    this.splashViewModel = new MusicViewModelFactory(singletonCImpl, this, 26);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // Builds a new immutable map on each call, pairing each LazyClassKeyProvider key with the
    // factory of the same position. builderWithExpectedSize(27) only presizes the builder, and
    // build throws if any key appears twice. LazyClassKeyMap lets lookups by view-model class
    // match these name keys without loading every class.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(27).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_album_AlbumDetailViewModel, albumDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_album_AlbumViewModel, albumViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_artist_detail_ArtistDetailViewModel, artistDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_artist_ArtistViewModel, artistViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_equalizer_EqualizerViewModel, equalizerViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_detail_FolderDetailViewModel, folderDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_internalstorage_FolderInternalStorageViewModel, folderInternalStorageViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_FolderViewModel, folderViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_home_HomeViewModel, homeViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_language_LanguageViewModel, languageViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_lyric_LyricViewModel, lyricViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_MainContainerViewModel, mainContainerViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_detail_MyPlaylistDetailViewModel, myPlaylistDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_PlayListViewModel, playListViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_player_PlayerViewModel, playerViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_queue_PlayingQueueViewModel, playingQueueViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_detail_PlaylistDetailViewModel, playlistDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_select_PlaylistSelectViewModel, playlistSelectViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_scanmusic_ScanMusicViewModel, scanMusicViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_select_SelectSongDetailViewModel, selectSongDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_detail_select_SelectSongFolderDetailViewModel, selectSongFolderDetailViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_setting_SettingViewModel, settingViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_songedit_SongEditViewModel, songEditViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songsearch_SongSearchViewModel, songSearchViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_songselect_SongSelectViewModel, songSelectViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_SongViewModel, songViewModel).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_splash_SplashViewModel, splashViewModel).build());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Empty: no view model here is created through assisted injection.
    return ImmutableMap.<Class<?>, Object>of();
  }
}
