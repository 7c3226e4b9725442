/*
 * Dagger factory for the Boolean key-set entry of AlbumDetailViewModel: get and provide both
 * forward to KeyModule.provide, which returns true, and the qualifier metadata ties the value to
 * HiltViewModelMap.KeySet.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.album.support.AlbumDetailViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // No state is held, so every instance returns the same value.
    return provide();
  }

  /**
   * Returns the shared factory from AlbumDetailViewModelKeyModule instead of creating a new
   * factory.
   */
  public static AlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AlbumDetailViewModelKeyModule.factory;
  }

  public static boolean provide() {
    return AlbumDetailViewModel_HiltModules.KeyModule.provide();
  }
}
