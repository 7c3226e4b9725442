/*
 * Factory for the Boolean key-set entry that SettingViewModel_HiltModules.KeyModule contributes.
 * get and provide both delegate to KeyModule.provide, so the value is always true. create returns
 * the shared instance held in SettingViewModelModule.provideFactory and does not build a new one.
 */
package com.music.mp3.audio.musicplayer.presentation.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fragments.SettingViewModelModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SettingViewModelModule.provideFactory;
  }

  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }
}
