/*
 * Creates one of three objects chosen by two integers. switchId 0 yields the retained lifecycle,
 * while any other switchId uses variant to choose between a SessionCallback and a
 * NotificationProvider. A new object is built on every get call, so callers that need one shared
 * instance must wrap the provider, as ActivityRetainedComponentImpl does with DoubleCheck.
 */
package com.music.mp3.audio.musicplayer;

import com.music.mp3.audio.musicplayer.service.NotificationProvider;
import com.music.mp3.audio.musicplayer.service.SessionCallback;
import app.coroutine.AppCoroutineScopeProvider;
import player.playback.PlayQueueManager;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {
  public final AppSingletonComponent singletonCImpl;

  public final GeneratedComponent generatedComponent;

  /**
   * Selects the case when switchId is not 0; with switchId 0 it must itself be 0.
   */
  public final int variant;

  public SwitchingProvider(AppSingletonComponent singletonCImpl, GeneratedComponent generatedComponent,
      int variant, int switchId) {
    this.switchId = switchId;
    this.singletonCImpl = singletonCImpl;
    this.generatedComponent = generatedComponent;
    this.variant = variant;
  }

  @Override
  public Object get() {
    // Worked cases: (switchId 0, variant 0) returns the lifecycle, (1, 0) a SessionCallback and
    // (5, 1) a NotificationProvider, while (0, 1) and (1, 2) throw AssertionError carrying the
    // variant.
    switch (switchId) {
      case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
        if (variant != 0) {
          throw new AssertionError(variant);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      default:
        switch (variant) {
          case 0: // com.music.mp3.audio.musicplayer.service.SessionCallback 
          // Dependencies are pulled from the singleton component at call time: the application
          // context, the play queue manager and coroutine scope provider from their providers, and
          // both repositories from static helpers.
          return new SessionCallback(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PlayQueueManager) singletonCImpl.playQueueManager.get(), AppSingletonComponent.manageSongRepository(singletonCImpl), (AppCoroutineScopeProvider) singletonCImpl.appCoroutineScopeProvider.get(), AppSingletonComponent.queueStateRepository(singletonCImpl));

          case 1: // com.music.mp3.audio.musicplayer.service.NotificationProvider 
          // Uses the same PlayQueueManager provider as the SessionCallback case.
          return new NotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PlayQueueManager) singletonCImpl.playQueueManager.get());

          default: throw new AssertionError(variant);
        }
    }
  }

  /**
   * Declared after the methods but assigned first in the constructor; in Java a field's position
   * in the class does not affect this.
   */
  public final int switchId;
}
