/*
 * Hilt modules that register FolderInternalStorageViewModel for lookup by its class. BindsModule
 * is installed in the view-model component and puts the injected instance into the ViewModel map
 * under that class key. KeyModule is installed in the activity-retained component and adds the
 * same class key to the key set, so both entries must use the same key.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage;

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
    topLevelClass = FolderInternalStorageViewModel.class
)
public final class FolderInternalStorageViewModel_HiltModules {
  private FolderInternalStorageViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FolderInternalStorageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FolderInternalStorageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FolderInternalStorageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present in the key set.
      return true;
    }
  }
}
