/*
 * Registers ArtistViewModel with Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the concrete class into a map of ViewModel under a lazy class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set. Both
 * modules must use the same key class for the registration to line up.
 */
package com.music.mp3.audio.musicplayer.presentation.artist;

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
    topLevelClass = ArtistViewModel.class
)
public final class ArtistViewModel_HiltModules {
  private ArtistViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArtistViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the ArtistViewModel key as present in the key set. The code reads
     * nothing else from this entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArtistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
