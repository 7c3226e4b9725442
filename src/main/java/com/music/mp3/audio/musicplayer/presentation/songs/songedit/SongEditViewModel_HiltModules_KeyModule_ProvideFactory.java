/*
 * Dagger factory for the KeyModule key-set entry of SongEditViewModel: get and provide both return
 * KeyModule.provide(), which is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.songedit.PreparedState;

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
public final class SongEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in PreparedState.INSTANCE instead of building one; the factory has
    // no fields, so one instance can serve every caller.
    return PreparedState.INSTANCE;
  }

  public static boolean provide() {
    return SongEditViewModel_HiltModules.KeyModule.provide();
  }
}
