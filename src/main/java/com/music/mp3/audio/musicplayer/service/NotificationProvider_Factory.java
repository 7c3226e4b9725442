/*
 * Creates a NotificationProvider from the application context and the play queue manager; get()
 * resolves both providers and passes them to newInstance. The ServiceScoped and ApplicationContext
 * entries in the metadata record the binding's scope and the Context qualifier, but this class
 * caches nothing and builds a new object on every get().
 */
package com.music.mp3.audio.musicplayer.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import player.playback.PlayQueueManager;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NotificationProvider_Factory implements Factory<NotificationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayQueueManager> queueServiceProvider;

  public NotificationProvider_Factory(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueServiceProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
  }

  @Override
  public NotificationProvider get() {
    return newInstance(contextProvider.get(), queueServiceProvider.get());
  }

  public static NotificationProvider_Factory create(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueServiceProvider) {
    return new NotificationProvider_Factory(contextProvider, queueServiceProvider);
  }

  /**
   * Also usable directly when both values are already at hand, which skips the providers.
   */
  public static NotificationProvider newInstance(Context context,
      PlayQueueManager queueService) {
    return new NotificationProvider(context, queueService);
  }
}
