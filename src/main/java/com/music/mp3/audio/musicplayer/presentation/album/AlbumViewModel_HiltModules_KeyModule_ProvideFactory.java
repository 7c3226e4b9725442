/*
 * Supplies a Boolean to Dagger for the Hilt view-model key set named in its metadata. get boxes
 * the primitive that provide forwards from AlbumViewModel_HiltModules.KeyModule.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.album.support.AlbumViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the instance held in AlbumViewModelKeyModule.factory rather than constructing one.
   */
  public static AlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AlbumViewModelKeyModule.factory;
  }

  public static boolean provide() {
    return AlbumViewModel_HiltModules.KeyModule.provide();
  }
}
