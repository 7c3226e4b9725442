/*
 * Dagger factory for SongSelectViewModel's key-set entry; both get() and provide() forward to
 * KeyModule.provide(), which returns true.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.songselect.flow.SongSelectKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SongSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the object held in SongSelectKeyProvideFactoryHolder.INSTANCE rather than
    // creating a factory per call.
    return SongSelectKeyProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongSelectViewModel_HiltModules.KeyModule.provide();
  }
}
