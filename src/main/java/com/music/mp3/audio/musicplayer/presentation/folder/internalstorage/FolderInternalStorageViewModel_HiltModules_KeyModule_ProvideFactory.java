/*
 * Dagger factory for the key-set marker of FolderInternalStorageViewModel: get() and provide()
 * both delegate to KeyModule.provide(), which returns true.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import folder.FolderViewModelModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FolderInternalStorageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FolderInternalStorageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new factory is built here; the instance held in FolderViewModelModule's static factory
    // field is returned as is.
    return FolderViewModelModule.factory;
  }

  public static boolean provide() {
    return FolderInternalStorageViewModel_HiltModules.KeyModule.provide();
  }
}
