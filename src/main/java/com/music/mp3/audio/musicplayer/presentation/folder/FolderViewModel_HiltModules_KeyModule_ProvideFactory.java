package com.music.mp3.audio.musicplayer.presentation.folder;

import app.folder.FolderModuleHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns FolderModuleHolder.keyModuleProvider rather than a new factory. get() reads no fields, so any
   * instance gives the same result.
   */
  public static FolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FolderModuleHolder.keyModuleProvider;
  }

  public static boolean provide() {
    return FolderViewModel_HiltModules.KeyModule.provide();
  }
}
