/*
 * Builds a SessionCallback from five dependencies: the application context, the play queue
 * manager, ManageAllSongs, the coroutine scope provider and the queue state repository. get()
 * resolves each provider once per call and hands the results to newInstance in constructor order.
 * The metadata marks the binding ServiceScoped and the Context as the application context. This
 * class holds no instance, so every get() creates a new SessionCallback.
 */
package com.music.mp3.audio.musicplayer.service;

import android.content.Context;

import app.coroutine.AppCoroutineScopeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;
import repository.QueueStateRepository;

import player.playback.PlayQueueManager;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SessionCallback_Factory implements Factory<SessionCallback> {
  /**
   * Resolved through the ApplicationContext qualifier recorded in QualifierMetadata.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  /**
   * Named queueStateData in newInstance; it is the same QueueStateRepository type the service
   * itself receives as queueStateProvider.
   */
  private final Provider<QueueStateRepository> queueStateDataProvider;

  public SessionCallback_Factory(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<QueueStateRepository> queueStateDataProvider) {
    this.contextProvider = contextProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.queueStateDataProvider = queueStateDataProvider;
  }

  @Override
  public SessionCallback get() {
    // Providers are called left to right; if one throws, no SessionCallback is built.
    return newInstance(contextProvider.get(), queueMusicManagerProvider.get(), manageAllSongsProvider.get(), appCoroutineScopeProvider.get(), queueStateDataProvider.get());
  }

  public static SessionCallback_Factory create(Provider<Context> contextProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<QueueStateRepository> queueStateDataProvider) {
    return new SessionCallback_Factory(contextProvider, queueMusicManagerProvider, manageAllSongsProvider, appCoroutineScopeProvider, queueStateDataProvider);
  }

  /**
   * Static builder for callers that already hold the five values; the parameter order must stay
   * aligned with the SessionCallback constructor.
   */
  public static SessionCallback newInstance(Context context, PlayQueueManager queueMusicManager,
      ManageAllSongs manageAllSongs, AppCoroutineScopeProvider appCoroutineScope,
      QueueStateRepository queueStateData) {
    return new SessionCallback(context, queueMusicManager, manageAllSongs, appCoroutineScope, queueStateData);
  }
}
