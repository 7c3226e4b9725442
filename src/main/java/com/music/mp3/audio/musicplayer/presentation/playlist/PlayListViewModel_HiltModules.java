/*
 * Makes PlayListViewModel findable by Hilt's view model lookup. BindsModule binds the concrete
 * class as a ViewModel in a class-keyed map inside the view-model component. KeyModule adds the
 * same class key, mapped to true, to the key set held by the activity-retained component.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist;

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
    topLevelClass = PlayListViewModel.class
)
public final class PlayListViewModel_HiltModules {
  private PlayListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body, because Binds makes the map entry reuse whatever binding supplies
     * PlayListViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlayListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
