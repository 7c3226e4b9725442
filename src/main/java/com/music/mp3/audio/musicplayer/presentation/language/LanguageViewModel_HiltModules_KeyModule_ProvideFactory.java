/*
 * Supplies, through Dagger's Factory interface, the Boolean entry for Hilt's view-model key set:
 * get() boxes the value from provide(), which reads it from
 * LanguageViewModel_HiltModules.KeyModule.
 */
package com.music.mp3.audio.musicplayer.presentation.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.language.LanguageModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No factory is built here; callers get whatever instance LanguageModule.keyProvider holds.
    return LanguageModule.keyProvider;
  }

  /**
   * Delegates to KeyModule.provide(), so the value is always true; get() boxes it to Boolean.
   */
  public static boolean provide() {
    return LanguageViewModel_HiltModules.KeyModule.provide();
  }
}
