/*
 * Hooks SongSelectViewModel into Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, maps the class key to the injected instance. KeyModule, installed in the
 * activity-retained component, puts the same class key into the key set.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect;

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
    topLevelClass = SongSelectViewModel.class
)
public final class SongSelectViewModel_HiltModules {
  private SongSelectViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type to ViewModel under a lazy class key lets the map be built without
     * loading the view model class early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SongSelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SongSelectViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongSelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean carries no further meaning.
      return true;
    }
  }
}
