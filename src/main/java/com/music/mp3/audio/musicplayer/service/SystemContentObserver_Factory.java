/*
 * Supplies the MediaStoreObserver that MusicPlayerService receives as systemContentObserver, built
 * from the application context, the scan folder repository and the play queue manager. The class
 * is named after SystemContentObserver, but both its Factory type and newInstance produce
 * MediaStoreObserver. ScopeMetadata records javax.inject.Singleton, yet get() here still
 * constructs a new object per call, so sharing one instance relies on caching outside this class.
 */
package com.music.mp3.audio.musicplayer.service;

import android.content.Context;

import app.playback.MediaStoreObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ScanFolderRepository;

import player.playback.PlayQueueManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SystemContentObserver_Factory implements Factory<MediaStoreObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<ScanFolderRepository> scanFolderRepositoryProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public SystemContentObserver_Factory(Provider<Context> contextProvider,
      Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    this.contextProvider = contextProvider;
    this.scanFolderRepositoryProvider = scanFolderRepositoryProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
  }

  @Override
  public MediaStoreObserver get() {
    return newInstance(contextProvider.get(), scanFolderRepositoryProvider.get(), playQueueManagerProvider.get());
  }

  public static SystemContentObserver_Factory create(Provider<Context> contextProvider,
      Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    return new SystemContentObserver_Factory(contextProvider, scanFolderRepositoryProvider, playQueueManagerProvider);
  }

  /**
   * Passes the arguments straight to the MediaStoreObserver constructor in the same order.
   */
  public static MediaStoreObserver newInstance(Context context,
      ScanFolderRepository scanFolderRepository, PlayQueueManager playQueueManager) {
    return new MediaStoreObserver(context, scanFolderRepository, playQueueManager);
  }
}
