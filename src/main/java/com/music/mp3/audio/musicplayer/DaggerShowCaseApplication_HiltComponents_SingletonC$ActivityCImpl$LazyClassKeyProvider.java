/*
 * Holds view model class names as string constants, so a Dagger map keyed by class name can be
 * looked up without loading each view model class first. Each static string is the fully qualified
 * name of one view model, and each is paired with an instance field, marked with Dagger's
 * @KeepFieldType, whose declared type is that same class. R8 reads the class-level
 * @IdentifierNameString to rewrite the strings when it renames classes, and the typed fields keep
 * those classes from being stripped. Together they keep a string and the class it names in
 * agreement after shrinking.
 */
package com.music.mp3.audio.musicplayer;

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

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
final class DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider {
  /**
   * These strings are not final. A static final String set from a literal is a compile-time
   * constant that javac copies into every class that reads it, and those copies would not see R8's
   * rewrite of this field. Each field name is the class name with dots turned into underscores, so
   * com.music.mp3.audio.musicplayer.MainContainerViewModel becomes
   * com_music_mp3_audio_musicplayer_MainContainerViewModel.
   */
  static String com_music_mp3_audio_musicplayer_MainContainerViewModel = "com.music.mp3.audio.musicplayer.MainContainerViewModel";

  /**
   * From here on the classes sit under the presentation package. Moving a view model to another
   * package means changing both its string value and its field name, because the field name spells
   * out the whole package path.
   */
  static String com_music_mp3_audio_musicplayer_presentation_album_AlbumDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_album_AlbumViewModel = "com.music.mp3.audio.musicplayer.presentation.album.AlbumViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_artist_ArtistViewModel = "com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_artist_detail_ArtistDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_equalizer_EqualizerViewModel = "com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_folder_FolderViewModel = "com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_folder_detail_FolderDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailViewModel";

  /**
   * SelectSongFolderDetailViewModel sits three packages below presentation (folder.detail.select),
   * and its field name carries every segment. Two view models with the same simple name in
   * different packages would therefore still get distinct fields.
   */
  static String com_music_mp3_audio_musicplayer_presentation_folder_detail_select_SelectSongFolderDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_folder_internalstorage_FolderInternalStorageViewModel = "com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageViewModel";

  /**
   * Worked case of the naming rule:
   * com.music.mp3.audio.musicplayer.presentation.home.HomeViewModel gives the field
   * com_music_mp3_audio_musicplayer_presentation_home_HomeViewModel.
   */
  static String com_music_mp3_audio_musicplayer_presentation_home_HomeViewModel = "com.music.mp3.audio.musicplayer.presentation.home.HomeViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_language_LanguageViewModel = "com.music.mp3.audio.musicplayer.presentation.language.LanguageViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_lyric_LyricViewModel = "com.music.mp3.audio.musicplayer.presentation.lyric.LyricViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_player_PlayerViewModel = "com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_PlayListViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_detail_MyPlaylistDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlaylistDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_detail_PlaylistDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlaylistDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_queue_PlayingQueueViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_select_PlaylistSelectViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_playlist_songselect_SongSelectViewModel = "com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_scanmusic_ScanMusicViewModel = "com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_setting_SettingViewModel = "com.music.mp3.audio.musicplayer.presentation.setting.SettingViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_songs_SongViewModel = "com.music.mp3.audio.musicplayer.presentation.songs.SongViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_songs_select_SelectSongDetailViewModel = "com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_songs_songedit_SongEditViewModel = "com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditViewModel";

  static String com_music_mp3_audio_musicplayer_presentation_songsearch_SongSearchViewModel = "com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel";

  /**
   * Last string entry. The entries are in ASCII order of the fully qualified name; for example,
   * MainContainerViewModel comes first because uppercase M sorts before lowercase p. Field order
   * has no effect in Java and only makes the list easier to check against the typed fields below.
   */
  static String com_music_mp3_audio_musicplayer_presentation_splash_SplashViewModel = "com.music.mp3.audio.musicplayer.presentation.splash.SplashViewModel";

  @KeepFieldType
  MainContainerViewModel com_music_mp3_audio_musicplayer_MainContainerViewModel2;

  @KeepFieldType
  AlbumDetailViewModel com_music_mp3_audio_musicplayer_presentation_album_AlbumDetailViewModel2;

  @KeepFieldType
  AlbumViewModel com_music_mp3_audio_musicplayer_presentation_album_AlbumViewModel2;

  @KeepFieldType
  ArtistViewModel com_music_mp3_audio_musicplayer_presentation_artist_ArtistViewModel2;

  @KeepFieldType
  ArtistDetailViewModel com_music_mp3_audio_musicplayer_presentation_artist_detail_ArtistDetailViewModel2;

  @KeepFieldType
  EqualizerViewModel com_music_mp3_audio_musicplayer_presentation_equalizer_EqualizerViewModel2;

  @KeepFieldType
  FolderViewModel com_music_mp3_audio_musicplayer_presentation_folder_FolderViewModel2;

  @KeepFieldType
  FolderDetailViewModel com_music_mp3_audio_musicplayer_presentation_folder_detail_FolderDetailViewModel2;

  @KeepFieldType
  SelectSongFolderDetailViewModel com_music_mp3_audio_musicplayer_presentation_folder_detail_select_SelectSongFolderDetailViewModel2;

  @KeepFieldType
  FolderInternalStorageViewModel com_music_mp3_audio_musicplayer_presentation_folder_internalstorage_FolderInternalStorageViewModel2;

  @KeepFieldType
  HomeViewModel com_music_mp3_audio_musicplayer_presentation_home_HomeViewModel2;

  @KeepFieldType
  LanguageViewModel com_music_mp3_audio_musicplayer_presentation_language_LanguageViewModel2;

  @KeepFieldType
  LyricViewModel com_music_mp3_audio_musicplayer_presentation_lyric_LyricViewModel2;

  @KeepFieldType
  PlayerViewModel com_music_mp3_audio_musicplayer_presentation_player_PlayerViewModel2;

  @KeepFieldType
  PlayListViewModel com_music_mp3_audio_musicplayer_presentation_playlist_PlayListViewModel2;

  @KeepFieldType
  MyPlaylistDetailViewModel com_music_mp3_audio_musicplayer_presentation_playlist_detail_MyPlaylistDetailViewModel2;

  @KeepFieldType
  PlaylistDetailViewModel com_music_mp3_audio_musicplayer_presentation_playlist_detail_PlaylistDetailViewModel2;

  @KeepFieldType
  PlayingQueueViewModel com_music_mp3_audio_musicplayer_presentation_playlist_queue_PlayingQueueViewModel2;

  @KeepFieldType
  PlaylistSelectViewModel com_music_mp3_audio_musicplayer_presentation_playlist_select_PlaylistSelectViewModel2;

  @KeepFieldType
  SongSelectViewModel com_music_mp3_audio_musicplayer_presentation_playlist_songselect_SongSelectViewModel2;

  @KeepFieldType
  ScanMusicViewModel com_music_mp3_audio_musicplayer_presentation_scanmusic_ScanMusicViewModel2;

  @KeepFieldType
  SettingViewModel com_music_mp3_audio_musicplayer_presentation_setting_SettingViewModel2;

  @KeepFieldType
  SongViewModel com_music_mp3_audio_musicplayer_presentation_songs_SongViewModel2;

  @KeepFieldType
  SelectSongDetailViewModel com_music_mp3_audio_musicplayer_presentation_songs_select_SelectSongDetailViewModel2;

  @KeepFieldType
  SongEditViewModel com_music_mp3_audio_musicplayer_presentation_songs_songedit_SongEditViewModel2;

  @KeepFieldType
  SongSearchViewModel com_music_mp3_audio_musicplayer_presentation_songsearch_SongSearchViewModel2;

  /**
   * Last typed field. A view model added to the strings also needs a field here; otherwise its
   * class lacks the keep reference that every other entry has.
   */
  @KeepFieldType
  SplashViewModel com_music_mp3_audio_musicplayer_presentation_splash_SplashViewModel2;

  /**
   * The private constructor stops instances being made from outside this class. The class is used
   * only for its static strings and for the types its fields declare.
   */
  private DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider() {
  }
}
