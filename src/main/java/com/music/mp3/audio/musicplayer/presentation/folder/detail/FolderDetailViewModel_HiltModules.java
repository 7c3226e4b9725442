/*
 * Connects FolderDetailViewModel to Hilt's ViewModel lookup with two nested modules: KeyModule
 * flags the class as Hilt-managed, and BindsModule exposes the view model as a ViewModel under the
 * same class key.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail;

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
    topLevelClass = FolderDetailViewModel.class
)
public final class FolderDetailViewModel_HiltModules {
  private FolderDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts FolderDetailViewModel in the key set kept in the activity-retained component; the
     * returned true is only a marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FolderDetailViewModel.class)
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
     * Bound inside the ViewModel component, keyed by the FolderDetailViewModel class in the same
     * way KeyModule keys its entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FolderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FolderDetailViewModel vm);
  }
}
