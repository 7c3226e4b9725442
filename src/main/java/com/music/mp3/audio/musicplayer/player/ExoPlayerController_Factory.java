/*
 * Builds ExoPlayerController objects for a Dagger graph: create wraps a Provider of AppExoPlayer,
 * get pulls one AppExoPlayer from it on each call and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.music.mp3.audio.musicplayer.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import exoplayer.AppExoPlayer;
import player.playback.ExoPlayerController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExoPlayerController_Factory implements Factory<ExoPlayerController> {
  private final Provider<AppExoPlayer> exoPlayerProvider;

  public ExoPlayerController_Factory(Provider<AppExoPlayer> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public ExoPlayerController get() {
    // A new controller is built on every call; whether the player is shared depends on how the
    // supplied provider is scoped.
    return newInstance(exoPlayerProvider.get());
  }

  public static ExoPlayerController_Factory create(Provider<AppExoPlayer> exoPlayerProvider) {
    return new ExoPlayerController_Factory(exoPlayerProvider);
  }

  public static ExoPlayerController newInstance(AppExoPlayer exoPlayer) {
    return new ExoPlayerController(exoPlayer);
  }
}
