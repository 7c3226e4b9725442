/*
 * Hooks AlbumViewModel into Hilt's view-model map. BindsModule, installed in ViewModelComponent,
 * binds the concrete view model as a ViewModel entry keyed by its class under HiltViewModelMap.
 * KeyModule, installed in ActivityRetainedComponent, adds that class key to the key set with the
 * marker value true. Both modules key on the same class, so renaming or removing AlbumViewModel
 * means updating both.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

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
    topLevelClass = AlbumViewModel.class
)
public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AlbumViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
