/*
 * Factory for the Boolean key-set entry that SongViewModel_HiltModules.KeyModule contributes. get
 * and provide both delegate to KeyModule.provide, so the value is always true. create returns the
 * shared instance held in SongViewModelKeyModule.provideFactory and does not construct one.
 */
package com.music.mp3.audio.musicplayer.presentation.songs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.songlist.SongViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SongViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SongViewModelKeyModule.provideFactory;
  }

  public static boolean provide() {
    return SongViewModel_HiltModules.KeyModule.provide();
  }
}
