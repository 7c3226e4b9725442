/*
 * Dagger factory for the key-set marker of PlaylistSelectViewModel: get() and provide() both
 * delegate to KeyModule.provide(), so the Boolean is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playlist.select.PlaylistSelectKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns whatever object PlaylistSelectKeyProvideFactoryHolder.INSTANCE holds instead of
    // constructing a new factory.
    return PlaylistSelectKeyProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistSelectViewModel_HiltModules.KeyModule.provide();
  }
}
