/*
 * Supplies the Boolean key-set entry for MyPlaylistDetailViewModel as a Dagger factory. Both get
 * and provide delegate to KeyModule.provide, so the value returned is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playlist2.MyPlaylistDetailViewModelModule;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class MyPlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in the factory field of MyPlaylistDetailViewModelModule instead of
    // constructing a new factory.
    return MyPlaylistDetailViewModelModule.factory;
  }

  public static boolean provide() {
    return MyPlaylistDetailViewModel_HiltModules.KeyModule.provide();
  }
}
