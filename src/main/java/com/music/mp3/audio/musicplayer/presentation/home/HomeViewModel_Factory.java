/*
 * Creates HomeViewModel instances for Dagger from four providers: the song manager, the play queue
 * manager, the local preferences store and the session state manager. The providers are held in
 * final fields set once in the constructor. Every get() call reads each of them again and passes
 * the results to newInstance, which calls the HomeViewModel constructor. create wraps the same
 * four providers in a new factory, and newInstance can be called directly with ready dependencies.
 */
package com.music.mp3.audio.musicplayer.presentation.home;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import repository.ManageAllSongs;

import player.playback.PlayQueueManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ManageAllSongs> manageAllSongsProvider;

  private final Provider<PlayQueueManager> playQueueManagerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<AppSessionStateManager> appSessionStateManagerProvider;

  public HomeViewModel_Factory(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider) {
    this.manageAllSongsProvider = manageAllSongsProvider;
    this.playQueueManagerProvider = playQueueManagerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.appSessionStateManagerProvider = appSessionStateManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Values are fetched left to right in constructor order; if one provider throws, the later
    // ones are not asked and no view model is made.
    return newInstance(manageAllSongsProvider.get(), playQueueManagerProvider.get(), localPreferencesStoreProvider.get(), appSessionStateManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ManageAllSongs> manageAllSongsProvider,
      Provider<PlayQueueManager> playQueueManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider) {
    return new HomeViewModel_Factory(manageAllSongsProvider, playQueueManagerProvider, localPreferencesStoreProvider, appSessionStateManagerProvider);
  }

  /**
   * The argument order here must match the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(ManageAllSongs manageAllSongs,
      PlayQueueManager playQueueManager, LocalPreferencesStore localPreferencesStore,
      AppSessionStateManager appSessionStateManager) {
    return new HomeViewModel(manageAllSongs, playQueueManager, localPreferencesStore, appSessionStateManager);
  }
}
