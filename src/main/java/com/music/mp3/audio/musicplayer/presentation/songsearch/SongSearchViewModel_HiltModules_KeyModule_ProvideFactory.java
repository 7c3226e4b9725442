/*
 * Dagger factory for the KeyModule key-set entry of SongSearchViewModel: get and provide both
 * return KeyModule.provide(), which is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.songsearch.SongSearchKeyModuleFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SongSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in SongSearchKeyModuleFactoryHolder.INSTANCE instead of constructing
    // a factory; the factory has no fields, so one instance can serve every caller.
    return SongSearchKeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongSearchViewModel_HiltModules.KeyModule.provide();
  }
}
