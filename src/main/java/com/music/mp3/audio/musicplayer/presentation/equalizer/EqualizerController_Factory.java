/*
 * Creates EqualizerController objects from a single AppExoPlayer provider. get() resolves the
 * player and passes it to newInstance(), which calls the controller constructor. Each get()
 * therefore builds a new controller around whatever player the provider returns.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import exoplayer.AppExoPlayer;

import app.equalizer.EqualizerController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EqualizerController_Factory implements Factory<EqualizerController> {
  private final Provider<AppExoPlayer> exoPlayerProvider;

  public EqualizerController_Factory(Provider<AppExoPlayer> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public EqualizerController get() {
    // The player is resolved at call time, not when the factory is built. So the controller
    // receives the provider's current result.
    return newInstance(exoPlayerProvider.get());
  }

  public static EqualizerController_Factory create(Provider<AppExoPlayer> exoPlayerProvider) {
    return new EqualizerController_Factory(exoPlayerProvider);
  }

  // This direct construction path skips the provider. The caller supplies the AppExoPlayer itself.
  public static EqualizerController newInstance(AppExoPlayer exoPlayer) {
    return new EqualizerController(exoPlayer);
  }
}
