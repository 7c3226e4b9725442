/*
 * Registers LyricViewModel with Hilt in two parts. BindsModule, in the view model component, maps
 * the class key to the constructed view model. KeyModule, in the activity-retained component, adds
 * the same class key to the key set.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LyricViewModel.class
)
public final class LyricViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private LyricViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LyricViewModel.class)
    public abstract ViewModel binds(LyricViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LyricViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
