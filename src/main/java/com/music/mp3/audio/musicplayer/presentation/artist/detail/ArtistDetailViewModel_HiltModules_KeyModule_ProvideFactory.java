/*
 * Exposes the KeyModule key-set entry as a Factory<Boolean>. get() and the static provide() both
 * delegate to ArtistDetailViewModel_HiltModules.KeyModule.provide(), so each call yields true.
 * get() boxes that value.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ui.artistdetail.ArtistDetailViewModelHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true from provide() into Boolean.
    return provide();
  }

  public static ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new factory is created here. Callers receive the object held in
    // ArtistDetailViewModelHolder.INSTANCE.
    return ArtistDetailViewModelHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistDetailViewModel_HiltModules.KeyModule.provide();
  }
}
