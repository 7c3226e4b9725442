/*
 * Dagger factory for the key module's boolean entry. get() and provide() both delegate to
 * KeyModule.provide(), and create() returns the shared holder instance instead of allocating a new
 * factory.
 */
package com.music.mp3.audio.musicplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Needs no allocation, because the factory holds no state.
    return KeyModuleProvideFactoryHolder.provideFactory;
  }

  public static boolean provide() {
    return MainContainerViewModel_HiltModules.KeyModule.provide();
  }
}
