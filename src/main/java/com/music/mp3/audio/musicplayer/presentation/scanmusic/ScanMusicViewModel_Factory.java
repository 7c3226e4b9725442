/*
 * Builds ScanMusicViewModel for Dagger from providers for the scan-folder repository, the local
 * preferences store and the play-queue manager. get() resolves each provider once per call, in
 * field order, and passes the results to newInstance, which invokes the constructor. The static
 * create() just stores the providers in a new factory.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ScanFolderRepository;

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanMusicViewModel_Factory implements Factory<ScanMusicViewModel> {
  private final Provider<ScanFolderRepository> scanFolderRepositoryProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  public ScanMusicViewModel_Factory(Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    this.scanFolderRepositoryProvider = scanFolderRepositoryProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
  }

  @Override
  public ScanMusicViewModel get() {
    // Providers are called left to right, so if resolving the preferences store throws, the queue
    // manager is never resolved. Whether any dependency is shared is decided by its own binding.
    return newInstance(scanFolderRepositoryProvider.get(), localPreferencesStoreProvider.get(), playQueueManagerProvider.get());
  }

  public static ScanMusicViewModel_Factory create(
      Provider<ScanFolderRepository> scanFolderRepositoryProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PlayQueueManager> playQueueManagerProvider) {
    return new ScanMusicViewModel_Factory(scanFolderRepositoryProvider, localPreferencesStoreProvider, playQueueManagerProvider);
  }

  /**
   * Being static, this builds the view model straight from already-resolved dependencies, without
   * needing a factory instance.
   */
  public static ScanMusicViewModel newInstance(ScanFolderRepository scanFolderRepository,
      LocalPreferencesStore localPreferencesStore, PlayQueueManager playQueueManager) {
    return new ScanMusicViewModel(scanFolderRepository, localPreferencesStore, playQueueManager);
  }
}
