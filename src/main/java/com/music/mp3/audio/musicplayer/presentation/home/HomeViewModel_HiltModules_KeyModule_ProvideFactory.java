/*
 * Supplies a Boolean to Dagger for the Hilt view-model key set named in its metadata. get boxes
 * the primitive that provide forwards from HomeViewModel_HiltModules.KeyModule.
 */
package com.music.mp3.audio.musicplayer.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.home.HomeViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the instance held in HomeViewModelFactoryHolder.factory rather than constructing one.
   */
  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HomeViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return HomeViewModel_HiltModules.KeyModule.provide();
  }
}
