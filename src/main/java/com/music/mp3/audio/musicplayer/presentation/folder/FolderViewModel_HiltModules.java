/*
 * Registers FolderViewModel with Hilt's ViewModel support through two nested Dagger modules: one
 * marks the class as Hilt-injectable, and the other binds it as a ViewModel keyed by its class.
 */
package com.music.mp3.audio.musicplayer.presentation.folder;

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
    topLevelClass = FolderViewModel.class
)
public final class FolderViewModel_HiltModules {
  private FolderViewModel_HiltModules() {
  }

  /**
   * Installed in the activity-retained component, it adds FolderViewModel's class to the key set
   * Hilt checks before building a ViewModel.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the FolderViewModel class to FolderViewModel itself, exposed as a ViewModel inside the
     * ViewModel component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FolderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FolderViewModel vm);
  }
}
