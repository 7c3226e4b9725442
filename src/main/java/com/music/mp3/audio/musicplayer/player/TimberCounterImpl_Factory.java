/*
 * Supplies SleepTimerImpl instances to Dagger, built from an AppCoroutineScopeProvider and a
 * PendingIntent. get asks both providers on every call and passes the results to newInstance,
 * which invokes the constructor, and create is the static entry that wraps the two providers.
 */
package com.music.mp3.audio.musicplayer.player;

import android.app.PendingIntent;

import app.coroutine.AppCoroutineScopeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimberCounterImpl_Factory implements Factory<SleepTimerImpl> {
  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  /**
   * The PendingIntent is passed through as given: this factory adds no flags and does not build
   * the intent itself.
   */
  private final Provider<PendingIntent> intentExecuteProvider;

  public TimberCounterImpl_Factory(Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<PendingIntent> intentExecuteProvider) {
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.intentExecuteProvider = intentExecuteProvider;
  }

  @Override
  public SleepTimerImpl get() {
    return newInstance(appCoroutineScopeProvider.get(), intentExecuteProvider.get());
  }

  public static TimberCounterImpl_Factory create(
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<PendingIntent> intentExecuteProvider) {
    return new TimberCounterImpl_Factory(appCoroutineScopeProvider, intentExecuteProvider);
  }

  public static SleepTimerImpl newInstance(AppCoroutineScopeProvider appCoroutineScope,
      PendingIntent intentExecute) {
    return new SleepTimerImpl(appCoroutineScope, intentExecute);
  }
}
