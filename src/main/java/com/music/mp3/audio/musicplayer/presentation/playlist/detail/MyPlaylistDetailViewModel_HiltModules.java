/*
 * Registers MyPlaylistDetailViewModel with Hilt's view model lookup through two modules, both
 * keyed by the view model class. BindsModule, in the view model component, maps that class key to
 * the injected instance typed as ViewModel. KeyModule, in the activity-retained component, adds
 * the same key to the key set with the value true, which marks the class as a Hilt view model.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MyPlaylistDetailViewModel.class
)
public final class MyPlaylistDetailViewModel_HiltModules {
  private MyPlaylistDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyPlaylistDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyPlaylistDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyPlaylistDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
