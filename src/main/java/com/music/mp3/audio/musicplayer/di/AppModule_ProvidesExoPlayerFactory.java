/*
 * Dagger factory for AppExoPlayer that passes the application context from its provider to
 * AppModule.providesExoPlayer and throws if the module returns null. It holds only the context
 * provider, and each get calls the module again. Sharing one player therefore depends on the
 * singleton scope recorded in the metadata, applied outside this class.
 * AppModule_ProvideExoEqualizerFactory takes an AppExoPlayer provider as its input.
 */
package com.music.mp3.audio.musicplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import exoplayer.AppExoPlayer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesExoPlayerFactory implements Factory<AppExoPlayer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesExoPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppExoPlayer get() {
    return providesExoPlayer(contextProvider.get());
  }

  public static AppModule_ProvidesExoPlayerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesExoPlayerFactory(contextProvider);
  }

  public static AppExoPlayer providesExoPlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesExoPlayer(context));
  }
}
