/*
 * Registers PlayingQueueViewModel with Hilt's view model lookup through two modules, both keyed by
 * the view model class. BindsModule, in the view model component, maps that class key to the
 * injected instance typed as ViewModel. KeyModule, in the activity-retained component, adds the
 * same key to the key set with the value true, which marks the class as a Hilt view model.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue;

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
    topLevelClass = PlayingQueueViewModel.class
)
public final class PlayingQueueViewModel_HiltModules {
  private PlayingQueueViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayingQueueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayingQueueViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayingQueueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
