/*
 * Registers EqualizerViewModel with Hilt's view model lookup. BindsModule, in ViewModelComponent,
 * binds the class into the ViewModel map under a lazy class key. KeyModule, in
 * ActivityRetainedComponent, puts that same key into the key set. Both sides must use
 * EqualizerViewModel as the key so the entries match.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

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
    topLevelClass = EqualizerViewModel.class
)
public final class EqualizerViewModel_HiltModules {
  private EqualizerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EqualizerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EqualizerViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the EqualizerViewModel key as present. The code reads nothing else
     * from this entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EqualizerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
