/*
 * Registers ArtistDetailViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, binds the class into the ViewModel map under a lazy class key. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set. The two modules work as a pair, so
 * both must name ArtistDetailViewModel as their key.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail;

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
    topLevelClass = ArtistDetailViewModel.class
)
public final class ArtistDetailViewModel_HiltModules {
  private ArtistDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArtistDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the ArtistDetailViewModel key as present. The code reads nothing
     * else from this boolean.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArtistDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
