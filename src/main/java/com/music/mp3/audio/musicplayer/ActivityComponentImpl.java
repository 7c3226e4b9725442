/*
 * Sets up one activity's dependency scope beneath the app-wide and activity-retained scopes. It
 * hands out builders for the fragment, view and view-model scopes, and it injects MainActivity.
 * The two parent components are fixed at construction. They are passed down, together with this
 * instance, to every fragment builder, so a fragment scope can reach objects at all three levels.
 * View-model builders receive only the singleton and retained components, so view models cannot
 * reach objects held at activity level. getHiltInternalFactoryFactory pairs the view-model key map
 * with a fresh view-model builder, which is how the activity's view models are found and
 * constructed.
 */
package com.music.mp3.audio.musicplayer;

import com.google.common.collect.ImmutableMap;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.home.HomeViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.language.LanguageViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlaylistDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlaylistDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.setting.SettingViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.songs.SongViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel_HiltModules;
import com.music.mp3.audio.musicplayer.presentation.splash.SplashViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.playback.MediaStoreObserver;

/**
 * Concrete activity scope whose own fields are all final references to itself and its parents.
 */
public final class ActivityComponentImpl extends ShowCaseApplication_HiltComponents.ActivityC {
  /**
   * Self reference handed to fragment builders so that each fragment scope keeps a pointer back to
   * this activity scope; it is the same object as this.
   */
  public final ActivityComponentImpl activityCImpl = this;

  /**
   * App-wide component, the source of shared objects such as the media store observer used in
   * injectMainActivity.
   */
  public final AppSingletonComponent singletonCImpl;

  /**
   * Parent scope of this activity component, forwarded unchanged to every child builder along with
   * the singleton component.
   */
  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  /**
   * Neither argument is checked for null here, and every builder method forwards both as given.
   */
  public ActivityComponentImpl(AppSingletonComponent singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Returns a new builder on each call; the caller must set a fragment before build, or build
   * throws.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Gives the view-model factory machinery its two inputs: the key map, which tells which
   * ViewModel classes this scope can create, and a builder that makes a view-model scope for each
   * request. Both are created anew on each call, so the 27-entry map is rebuilt every time.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * Built the same way as the builder handed to the factory above; the activity component is not
   * passed, so view-model scopes hang off the retained component.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  /**
   * Lists every ViewModel class that can be injected from this activity, 27 in all, each mapped to
   * the Boolean that its KeyModule supplies.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Keys are class-name strings taken from constants on the LazyClassKeyProvider, and
    // LazyClassKeyMap lets callers look them up with Class objects, as the return type needs. The
    // size hint of 27 matches the number of put calls; when a ViewModel is added or removed, its
    // put call and this count should change together. ImmutableMap.build throws
    // IllegalArgumentException if the same key string is put twice, so each entry must name a
    // distinct class.
    return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(27).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_album_AlbumDetailViewModel, AlbumDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_album_AlbumViewModel, AlbumViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_artist_detail_ArtistDetailViewModel, ArtistDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_artist_ArtistViewModel, ArtistViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_equalizer_EqualizerViewModel, EqualizerViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_detail_FolderDetailViewModel, FolderDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_internalstorage_FolderInternalStorageViewModel, FolderInternalStorageViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_FolderViewModel, FolderViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_language_LanguageViewModel, LanguageViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_lyric_LyricViewModel, LyricViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_MainContainerViewModel, MainContainerViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_detail_MyPlaylistDetailViewModel, MyPlaylistDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_PlayListViewModel, PlayListViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_player_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_queue_PlayingQueueViewModel, PlayingQueueViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_detail_PlaylistDetailViewModel, PlaylistDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_select_PlaylistSelectViewModel, PlaylistSelectViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_scanmusic_ScanMusicViewModel, ScanMusicViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_select_SelectSongDetailViewModel, SelectSongDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_folder_detail_select_SelectSongFolderDetailViewModel, SelectSongFolderDetailViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_setting_SettingViewModel, SettingViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_songedit_SongEditViewModel, SongEditViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songsearch_SongSearchViewModel, SongSearchViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_playlist_songselect_SongSelectViewModel, SongSelectViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_songs_SongViewModel, SongViewModel_HiltModules.KeyModule.provide()).put(DaggerShowCaseApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_music_mp3_audio_musicplayer_presentation_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).build());
  }

  /**
   * Created with no reference to any component, unlike the fragment and view-model builders above.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }

  /**
   * Sets the only member MainActivity receives at this level, its system content observer, from
   * the singleton scope.
   */
  @Override
  public void injectMainActivity(MainActivity activity) {
    // The observer comes from the singleton component's provider, so every MainActivity receives
    // whatever that provider returns; the cast narrows the result to the type the injector method
    // takes.
    MainActivity_MembersInjector.injectSystemContentObserver(activity, (MediaStoreObserver) singletonCImpl.mediaStoreObserverProvider.get());
  }
}
