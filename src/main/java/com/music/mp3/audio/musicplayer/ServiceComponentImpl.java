package com.music.mp3.audio.musicplayer;

import androidx.media3.exoplayer.ExoPlayer;

import com.music.mp3.audio.musicplayer.base.BaseService;
import com.music.mp3.audio.musicplayer.service.MusicPlayerService;
import com.music.mp3.audio.musicplayer.service.MusicPlayerService_MembersInjector;
import com.music.mp3.audio.musicplayer.service.NotificationProvider;
import com.music.mp3.audio.musicplayer.service.SessionCallback;

import app.coroutine.AppCoroutineDispatchers;
import coroutine.AppCoroutineScope;
import app.equalizer.EqualizerController;
import app.playback.MediaStoreObserver;
import app.playback.VolumeObserver;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import player.playback.PlayQueueManager;
import player.playback.SleepTimerMusic;

/**
 * Per-service component. It holds service-scoped providers and otherwise reads bindings from the
 * app-level component.
 */
public final class ServiceComponentImpl extends ShowCaseApplication_HiltComponents.ServiceC {
  public final AppSingletonComponent appSingletonComponent;

  public final Provider<SessionCallback> sessionCallbackProvider;

  public final Provider<NotificationProvider> notificationProvider;

  @SuppressWarnings("unchecked")
  public ServiceComponentImpl(AppSingletonComponent appSingletonComponent) {
    this.appSingletonComponent = appSingletonComponent;
    // The third argument selects the binding inside SwitchingProvider, 0 for SessionCallback and 1
    // for NotificationProvider. DoubleCheck keeps one instance of each per component.
    this.sessionCallbackProvider = DoubleCheck.provider(new SwitchingProvider(appSingletonComponent, this, 0, 1));
    this.notificationProvider = DoubleCheck.provider(new SwitchingProvider(appSingletonComponent, this, 1, 1));
  }

  @Override
  public void injectMusicPlayerService(MusicPlayerService musicPlayerService) {
    // Every member except the three below comes from an app-level provider or helper. Two
    // components therefore see whatever sharing those providers give.
    MusicPlayerService_MembersInjector.injectExoPlayer(musicPlayerService, (ExoPlayer) appSingletonComponent.exoPlayerProvider.get());
    MusicPlayerService_MembersInjector.injectAllSongPlayRepository(musicPlayerService, AppSingletonComponent.allSongPlayRepository(appSingletonComponent));
    MusicPlayerService_MembersInjector.injectQueueMusicManager(musicPlayerService, (PlayQueueManager) appSingletonComponent.playQueueManagerProvider.get());
    MusicPlayerService_MembersInjector.injectAppCoroutineScope(musicPlayerService, (AppCoroutineScope) appSingletonComponent.appCoroutineScopeProvider.get());
    MusicPlayerService_MembersInjector.injectAppCoroutineDispatchers(musicPlayerService, (AppCoroutineDispatchers) appSingletonComponent.appCoroutineDispatchersProvider.get());
    // SessionCallback and NotificationProvider come from this component. A second service
    // component would build its own.
    MusicPlayerService_MembersInjector.injectSessionCallback(musicPlayerService, sessionCallbackProvider.get());
    MusicPlayerService_MembersInjector.injectNotificationProvider(musicPlayerService, notificationProvider.get());
    MusicPlayerService_MembersInjector.injectQueueStateProvider(musicPlayerService, AppSingletonComponent.dataStoreQueueStateProvider(appSingletonComponent));
    MusicPlayerService_MembersInjector.injectSleepTimerMusic(musicPlayerService, (SleepTimerMusic) appSingletonComponent.sleepTimerMusicProvider.get());
    MusicPlayerService_MembersInjector.injectPreferencesProvider(musicPlayerService, appSingletonComponent.preferencesProvider());
    MusicPlayerService_MembersInjector.injectPresetRepository(musicPlayerService, AppSingletonComponent.presetRepository(appSingletonComponent));
    // Built directly with new and not cached, so every injectMusicPlayerService call creates a
    // separate VolumeObserver.
    MusicPlayerService_MembersInjector.injectVolumeObserver(musicPlayerService, new VolumeObserver(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule)));
    MusicPlayerService_MembersInjector.injectEqualizerController(musicPlayerService, (EqualizerController) appSingletonComponent.equalizerControllerProvider.get());
    MusicPlayerService_MembersInjector.injectSystemContentObserver(musicPlayerService, (MediaStoreObserver) appSingletonComponent.mediaStoreObserverProvider.get());
    MusicPlayerService_MembersInjector.injectProcessAppSession(musicPlayerService, (AppSessionStateManager) appSingletonComponent.appSessionStateManagerProvider.get());
  }

  /**
   * BaseService has no injected members, so there is nothing to set.
   */
  @Override
  public void injectBaseService(BaseService baseService) {
  }
}
