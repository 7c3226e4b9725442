/*
 * Supplies a Boolean to Dagger for the Hilt view-model key set named in its metadata. get boxes
 * the primitive that provide forwards from ArtistViewModel_HiltModules.KeyModule.
 */
package com.music.mp3.audio.musicplayer.presentation.artist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.artist.ArtistViewModelModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ArtistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the instance held in ArtistViewModelModule.PROVIDER rather than constructing one.
   */
  public static ArtistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ArtistViewModelModule.PROVIDER;
  }

  public static boolean provide() {
    return ArtistViewModel_HiltModules.KeyModule.provide();
  }
}
