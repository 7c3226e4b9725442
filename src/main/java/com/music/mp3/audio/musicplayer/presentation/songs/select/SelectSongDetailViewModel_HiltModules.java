/*
 * Registers SelectSongDetailViewModel with Hilt's ViewModel lookup through two nested modules.
 * KeyModule is installed in the activity-retained component and adds a true entry, keyed by the
 * SelectSongDetailViewModel class, to the HiltViewModelMap.KeySet map, which marks the class as
 * one Hilt may create. BindsModule is installed in the ViewModel component and binds the ViewModel
 * into the HiltViewModelMap under the same lazy class key, so the two entries can be matched.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select;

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
    topLevelClass = SelectSongDetailViewModel.class
)
public final class SelectSongDetailViewModel_HiltModules {
  private SelectSongDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectSongDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static  class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SelectSongDetailViewModel.class)
    public abstract ViewModel binds(SelectSongDetailViewModel vm);
  }
}
