/*
 * Registers ScanMusicViewModel for Hilt's view-model factory. BindsModule, in the view-model
 * component, contributes the instance to a map keyed lazily by class. KeyModule, in the
 * activity-retained component, contributes the matching key to the key set.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic;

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
    topLevelClass = ScanMusicViewModel.class
)
public final class ScanMusicViewModel_HiltModules {
  private ScanMusicViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to ViewModel without a provider body, so Dagger uses its
     * injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ScanMusicViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScanMusicViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScanMusicViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; only the class key it is stored under is used.
      return true;
    }
  }
}
