/*
 * Supplies LyricViewModel's key-set marker as a Factory of Boolean. Both get and provide delegate
 * to KeyModule.provide, so the value is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lyric.AlbumEvent;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LyricViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LyricViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AlbumEvent.INSTANCE;
  }

  public static boolean provide() {
    return LyricViewModel_HiltModules.KeyModule.provide();
  }
}
