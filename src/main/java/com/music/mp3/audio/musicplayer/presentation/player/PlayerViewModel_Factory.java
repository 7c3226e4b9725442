/*
 * Builds PlayerViewModel instances from nine providers. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get pulls one value from each provider and
 * passes them in order to newInstance, which calls the PlayerViewModel constructor. The Context
 * passed in is the one qualified as the application context, so the view model holds no activity
 * context.
 */
package com.music.mp3.audio.musicplayer.presentation.player;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import player.playback.ExoPlayerController;
import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;
import player.playback.SleepTimerMusic;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Supplies the Context qualified by ApplicationContext, as the class's QualifierMetadata
   * records.
   */
  private final Provider<Context> contextProvider;

  /**
   * This field and queueMusicManagerProvider both hold PlayQueueManager providers. Whether they
   * return the same object depends on how PlayQueueManager is bound, not on this class.
   */
  private final Provider<PlayQueueManager> playQueueManageProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<ExoPlayerController> exoPlayerControllerProvider;

  private final Provider<SleepTimerMusic> timerCounterManagerProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<AppSessionStateManager> appSessionStateManagerProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public PlayerViewModel_Factory(Provider<Context> contextProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<ExoPlayerController> exoPlayerControllerProvider,
      Provider<SleepTimerMusic> timerCounterManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    // Only the providers are stored, so creating the dependencies waits until get runs and
    // building the factory touches none of the player classes.
    this.contextProvider = contextProvider;
    this.playQueueManageProvider = playQueueManageProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.exoPlayerControllerProvider = exoPlayerControllerProvider;
    this.timerCounterManagerProvider = timerCounterManagerProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.appSessionStateManagerProvider = appSessionStateManagerProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each call asks every provider once and builds a new PlayerViewModel. The argument order must
    // match newInstance's parameters, and because the two PlayQueueManager arguments share a type,
    // swapping them would still compile.
    return newInstance(contextProvider.get(), playQueueManageProvider.get(), queueMusicManagerProvider.get(), exoPlayerControllerProvider.get(), timerCounterManagerProvider.get(), playerMusicManagerProvider.get(), localPreferencesStoreProvider.get(), appSessionStateManagerProvider.get(), eventChannelProvider.get());
  }

  /**
   * Wraps the nine providers in a new factory and caches nothing, so each call returns a separate
   * factory.
   */
  public static PlayerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PlayQueueManager> playQueueManageProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<ExoPlayerController> exoPlayerControllerProvider,
      Provider<SleepTimerMusic> timerCounterManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new PlayerViewModel_Factory(contextProvider, playQueueManageProvider, queueMusicManagerProvider, exoPlayerControllerProvider, timerCounterManagerProvider, playerMusicManagerProvider, localPreferencesStoreProvider, appSessionStateManagerProvider, eventChannelProvider);
  }

  /**
   * Lets callers build the view model from values they have already resolved, without providers.
   * get also goes through here, so both paths use the same constructor call.
   */
  public static PlayerViewModel newInstance(Context context, PlayQueueManager playQueueManage,
      PlayQueueManager queueMusicManager, ExoPlayerController exoPlayerController,
      SleepTimerMusic timerCounterManager, PlayerMusicManager playerMusicManager,
      LocalPreferencesStore localPreferencesStore, AppSessionStateManager appSessionStateManager,
      EventChannel eventChannel) {
    return new PlayerViewModel(context, playQueueManage, queueMusicManager, exoPlayerController, timerCounterManager, playerMusicManager, localPreferencesStore, appSessionStateManager, eventChannel);
  }
}
