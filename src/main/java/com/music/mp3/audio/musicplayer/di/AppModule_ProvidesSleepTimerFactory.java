/*
 * Dagger factory for SleepTimerMusic, which AppModule.providesSleepTimer builds from the
 * application context and the AppCoroutineScopeProvider. Each get resolves both providers, and the
 * static method turns a null result into an exception through checkNotNullFromProvides. Nothing is
 * cached here; the singleton scope in the metadata has to be applied by the surrounding component.
 */
package com.music.mp3.audio.musicplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.coroutine.AppCoroutineScopeProvider;

import player.playback.SleepTimerMusic;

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
public final class AppModule_ProvidesSleepTimerFactory implements Factory<SleepTimerMusic> {
  // Application-qualified Context, as the ApplicationContext qualifier metadata records for this
  // binding.
  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineScopeProvider> coroutineScopeProvider;

  public AppModule_ProvidesSleepTimerFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SleepTimerMusic get() {
    return providesSleepTimer(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static AppModule_ProvidesSleepTimerFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    return new AppModule_ProvidesSleepTimerFactory(contextProvider, coroutineScopeProvider);
  }

  // The parameter is named coroutineScope but holds the AppCoroutineScopeProvider, which is passed
  // on to the module as is.
  public static SleepTimerMusic providesSleepTimer(Context context,
      AppCoroutineScopeProvider coroutineScope) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSleepTimer(context, coroutineScope));
  }
}
