package com.music.mp3.audio.musicplayer.presentation.folder.detail;

import musicplayer.folderdetail.FolderDetailKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns FolderDetailKeyModule.factory instead of a new factory. get() uses no instance state,
   * so any instance behaves the same.
   */
  public static FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FolderDetailKeyModule.factory;
  }

  public static boolean provide() {
    return FolderDetailViewModel_HiltModules.KeyModule.provide();
  }
}
