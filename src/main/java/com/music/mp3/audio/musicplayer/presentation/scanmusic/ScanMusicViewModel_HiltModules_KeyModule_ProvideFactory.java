/*
 * Dagger factory for ScanMusicViewModel's key-set marker; get() and provide() both return
 * KeyModule.provide(), which is true.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scanmusic.ScanMusicViewModelKeyModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScanMusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScanMusicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in the static keyModuleFactory field of ScanMusicViewModelKeyModule
    // instead of a new instance.
    return ScanMusicViewModelKeyModule.keyModuleFactory;
  }

  public static boolean provide() {
    return ScanMusicViewModel_HiltModules.KeyModule.provide();
  }
}
