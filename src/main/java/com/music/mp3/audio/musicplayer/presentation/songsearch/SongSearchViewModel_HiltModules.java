/*
 * Registers SongSearchViewModel with Hilt's view-model lookup in two halves that must share one
 * class key. BindsModule puts the instance into the ViewModel map of the view-model component.
 * KeyModule puts true under that key into the key set of the activity-retained component, which is
 * how Hilt tells that it may create this class. Renaming or moving the class changes the key, so
 * both halves must follow together.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch;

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
    topLevelClass = SongSearchViewModel.class
)
public final class SongSearchViewModel_HiltModules {
  private SongSearchViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SongSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SongSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
