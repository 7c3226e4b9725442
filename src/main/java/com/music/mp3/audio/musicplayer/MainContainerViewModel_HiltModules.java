/*
 * Registers MainContainerViewModel with Hilt in two halves. KeyModule, installed in the
 * activity-retained component, adds a boolean under the view model's class key to the Hilt key
 * set. BindsModule, installed in the view-model component, maps that same class key to the
 * instance typed as ViewModel. Both halves must use the same class key so that Hilt can match the
 * key to the binding.
 */
package com.music.mp3.audio.musicplayer;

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
    topLevelClass = MainContainerViewModel.class
)
public final class MainContainerViewModel_HiltModules {
  private MainContainerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainContainerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the entry counts. The true value is a marker and carries no other
      // meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected MainContainerViewModel as a ViewModel in the Hilt view-model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainContainerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainContainerViewModel vm);
  }
}
