/*
 * Factory for the Boolean key-set entry that SelectSongDetailViewModel_HiltModules.KeyModule
 * contributes. get and provide both delegate to KeyModule.provide, so the value is always true.
 * create returns the shared instance held in ViewModelKeyFactoryHolder.FACTORY and does not
 * construct a new factory.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import presentation.songs.select.ViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectSongDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectSongDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ViewModelKeyFactoryHolder.FACTORY;
  }

  public static boolean provide() {
    return SelectSongDetailViewModel_HiltModules.KeyModule.provide();
  }
}
