/*
 * Registers SelectSongFolderDetailViewModel with Hilt's ViewModel support. KeyModule adds the
 * class to the key set in the activity-retained component, and BindsModule binds the view model as
 * a ViewModel in the ViewModel component, both keyed by the same class.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select;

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
    topLevelClass = SelectSongFolderDetailViewModel.class
)
public final class SelectSongFolderDetailViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two modules.
   */
  private SelectSongFolderDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectSongFolderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the class key of the entry is what marks the view model.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectSongFolderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectSongFolderDetailViewModel vm);
  }
}
