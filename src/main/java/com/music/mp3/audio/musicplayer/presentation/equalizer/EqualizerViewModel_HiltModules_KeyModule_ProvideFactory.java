/*
 * Supplies a Boolean to Dagger for the Hilt view-model key set named in its metadata. get calls
 * provide, which forwards to EqualizerViewModel_HiltModules.KeyModule, so every call reads the
 * value afresh and nothing is cached here.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.equalizer.EqualizerViewModelKeys;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EqualizerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the instance held in EqualizerViewModelKeys.keyFactory rather than constructing one.
   */
  public static EqualizerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return EqualizerViewModelKeys.keyFactory;
  }

  /**
   * Delegates to KeyModule.provide(), so the value is always true; get() boxes it to Boolean.
   */
  public static boolean provide() {
    return EqualizerViewModel_HiltModules.KeyModule.provide();
  }
}
