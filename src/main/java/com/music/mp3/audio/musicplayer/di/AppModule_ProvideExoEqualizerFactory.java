/*
 * Dagger factory that obtains an EqualizerController by passing the player from its AppExoPlayer
 * provider to AppModule.provideExoEqualizer. The static provideExoEqualizer runs the module result
 * through checkNotNullFromProvides, which throws instead of letting null into the graph. Every get
 * asks the provider again and calls the module again, so the singleton scope recorded in the
 * metadata is not enforced here.
 */
package com.music.mp3.audio.musicplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import exoplayer.AppExoPlayer;

import app.equalizer.EqualizerController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideExoEqualizerFactory implements Factory<EqualizerController> {
  private final Provider<AppExoPlayer> exoPlayerProvider;

  public AppModule_ProvideExoEqualizerFactory(Provider<AppExoPlayer> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public EqualizerController get() {
    return provideExoEqualizer(exoPlayerProvider.get());
  }

  public static AppModule_ProvideExoEqualizerFactory create(
      Provider<AppExoPlayer> exoPlayerProvider) {
    return new AppModule_ProvideExoEqualizerFactory(exoPlayerProvider);
  }

  public static EqualizerController provideExoEqualizer(AppExoPlayer exoPlayer) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExoEqualizer(exoPlayer));
  }
}
