/*
 * Registers AlbumDetailViewModel with Hilt's view-model lookup in two halves. BindsModule, in
 * ViewModelComponent, puts the view model into the HiltViewModelMap as a ViewModel entry keyed by
 * its class through LazyClassKey. KeyModule, in ActivityRetainedComponent, adds the same class key
 * to the key set with the value true, which only marks the key as present.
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
    topLevelClass = AlbumDetailViewModel.class
)
public final class AlbumDetailViewModel_HiltModules {
  private AlbumDetailViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumDetailViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AlbumDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
