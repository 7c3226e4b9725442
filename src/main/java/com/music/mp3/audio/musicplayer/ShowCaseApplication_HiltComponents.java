/*
 * Declares Hilt's abstract component types for the app's scopes: singleton, activity-retained,
 * activity, view model, view, fragment, view-with-fragment and service. Each nested class takes on
 * its scope, its injectors and its entry points only through the interfaces it implements, and it
 * has no methods or fields of its own. The scopes link through builder entry points. The singleton
 * type offers the activity-retained and service builders, the activity-retained type offers the
 * activity builder, the activity type offers the fragment and view builders, and the fragment type
 * offers the view-with-fragment builder. No state is kept here.
 */
package com.music.mp3.audio.musicplayer;

import com.music.mp3.audio.musicplayer.base.BaseService_GeneratedInjector;
import com.music.mp3.audio.musicplayer.service.MusicPlayerService_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the application. Each nested type is the parent of one hand-written
 * component (AppSingletonComponent, ActivityRetainedComponentImpl, ActivityComponentImpl,
 * FragmentComponentImpl, PlayerConfig, ViewComponentImpl, ViewWithFragmentComponentImpl,
 * ServiceComponentImpl) and lists the injectors and entry points that component answers.
 */
public final class ShowCaseApplication_HiltComponents {
  /**
   * Private and empty, so this holder is never instantiated; only its nested types are referred to
   * by name.
   */
  private ShowCaseApplication_HiltComponents() {
  }

  /**
   * The root scope, which lives as long as the application and has no nested Builder because
   * nothing creates it as a child. The ShowCaseApplication injector lets it inject the application
   * object. The two builder entry points are how the activity-retained and service managers reach
   * their child components from here.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      ShowCaseApplication_GeneratedInjector {
  }

  /**
   * Sits between the singleton and activity scopes and lasts across activity recreation. The
   * activity builder entry point is how each activity's component is created from it, and the
   * lifecycle entry point exposes this scope's retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The factory that the singleton scope's activity-retained builder entry point hands out to
     * create this component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Only MainActivity is injected at this scope. The view-model-factory and activity-creator entry
   * points supply the default ViewModel factories for the activity. The fragment and view builder
   * entry points let fragments and views hosted in it get child components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Created once per activity through the activity builder entry point of the activity-retained
     * scope.
     */
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The scope of one ViewModel. No injector is listed because ViewModels here receive dependencies
   * through the factory entry point rather than member injection.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Gives one ViewModel its own component instance each time the factory asks for one.
     */
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No view injector is listed, so no plain View is member-injected at this scope. The type still
   * exists so the activity's view builder entry point has a component to build.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through the view builder entry point that the activity scope implements.
     */
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each listed injector interface lets this component inject that fragment, dialog or bottom
   * sheet. A Hilt-injected fragment whose injector is missing here has no component method to
   * inject it. The view-with-fragment builder entry point lets views created inside these
   * fragments get child components.
   */
  public abstract static class FragmentC implements com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.home.HomeFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.SongFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.LyricOptionBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.ConfirmResetLyricBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectedFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricGuideDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.ImportLyricDialog_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.songs.songedit.ConfirmDiscardBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment_GeneratedInjector,
      com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Created once per fragment through the fragment builder entry point of the activity scope.
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The scope of views created with a fragment-bound context. No injectors are listed, so no such
   * view is member-injected yet.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the view-with-fragment builder entry point that the fragment scope
     * implements.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Both the MusicPlayerService injector and the BaseService injector are listed, so this
   * component can inject the concrete player service and also the base service type.
   */
  public abstract static class ServiceC implements MusicPlayerService_GeneratedInjector,
      BaseService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Created per service through the service builder entry point on the singleton scope.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
