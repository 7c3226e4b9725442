/*
 * Exposes KeyModule's provide as a Factory of Boolean. Both get and provide end in
 * PlayListViewModel_HiltModules.KeyModule.provide, which returns true. create hands back the
 * shared instance held in FactoryInstanceHolder instead of building a new one.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.FactoryInstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlayListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FactoryInstanceHolder.playListViewModelKeyModuleProvideFactory;
  }

  public static boolean provide() {
    return PlayListViewModel_HiltModules.KeyModule.provide();
  }
}
