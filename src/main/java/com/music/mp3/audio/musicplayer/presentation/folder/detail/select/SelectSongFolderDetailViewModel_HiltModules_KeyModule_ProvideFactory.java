/*
 * Supplies the Boolean marker for the key-set entry of SelectSongFolderDetailViewModel. get() and
 * provide() both end in KeyModule.provide(), which returns true, and create() hands out the
 * instance held in SongFolderDetailViewModelModule instead of a new one.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select;

import app.folder.state.SongFolderDetailViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectSongFolderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the true from provide() to a Boolean for the Factory<Boolean> contract.
    return provide();
  }

  /**
   * Returns SongFolderDetailViewModelModule.provideFactory rather than building a factory. get() reads
   * no fields, so any instance yields the same result.
   */
  public static SelectSongFolderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SongFolderDetailViewModelModule.provideFactory;
  }

  public static boolean provide() {
    return SelectSongFolderDetailViewModel_HiltModules.KeyModule.provide();
  }
}
