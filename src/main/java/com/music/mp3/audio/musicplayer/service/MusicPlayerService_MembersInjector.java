/*
 * Fills the dependency fields of an already constructed MusicPlayerService. The constructor stores
 * fifteen providers, one per field; injectMembers asks each provider for a value and passes it to
 * a matching static inject method, which writes straight into the service's field. Because the
 * assignment is direct, those service fields cannot be private, and the InjectedFieldSignature on
 * each method names the field it writes. Providers are asked only inside injectMembers, so every
 * dependency is resolved at injection time, and unscoped ones are built anew on each injection.
 */
package com.music.mp3.audio.musicplayer.service;

import app.playback.MediaStoreObserver;
import app.playback.VolumeObserver;

import app.coroutine.AppCoroutineDispatchers;
import app.coroutine.AppCoroutineScopeProvider;
import app.equalizer.EqualizerController;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import exoplayer.AppExoPlayer;

import repository.ManageAllSongs;
import repository.PresetRepository;
import repository.QueueStateRepository;

import player.playback.PlayQueueManager;
import player.playback.SleepTimerMusic;

@DaggerGenerated
@QualifierMetadata
public final class MusicPlayerService_MembersInjector implements MembersInjector<MusicPlayerService> {
  private final Provider<AppExoPlayer> exoPlayerProvider;

  private final Provider<ManageAllSongs> allSongPlayRepositoryProvider;

  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  /**
   * The field name ends in Provider, but its get() yields an AppCoroutineScopeProvider object,
   * which is written to the service's appCoroutineScope field.
   */
  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SessionCallback> sessionCallbackProvider;

  /**
   * Shares its name with the service field, but this holds a javax Provider of
   * NotificationProvider, while the service field holds the NotificationProvider itself.
   */
  private final Provider<NotificationProvider> notificationProvider;

  /**
   * Despite the name, the service field it feeds, queueStateProvider, holds a QueueStateRepository
   * instance rather than a provider.
   */
  private final Provider<QueueStateRepository> queueStateProvider;

  private final Provider<SleepTimerMusic> sleepTimerMusicProvider;

  /**
   * Likewise, the service's preferencesProvider field receives a LocalPreferencesStore value, not
   * a provider.
   */
  private final Provider<LocalPreferencesStore> preferencesProvider;

  private final Provider<PresetRepository> presetRepositoryProvider;

  private final Provider<VolumeObserver> volumeObserverProvider;

  private final Provider<EqualizerController> equalizerControllerProvider;

  /**
   * Typed for MediaStoreObserver and written to the service field systemContentObserver;
   * SystemContentObserver_Factory in this package builds that type.
   */
  private final Provider<MediaStoreObserver> systemContentObserverProvider;

  /**
   * Resolves to the AppSessionStateManager stored in the service field processAppSession;
   * SplashViewModel_Factory takes the same type.
   */
  private final Provider<AppSessionStateManager> processAppSessionProvider;

  /**
   * Only stores the providers without calling them, so building the injector resolves no
   * dependency; the argument order must match create() and the field list.
   */
  public MusicPlayerService_MembersInjector(Provider<AppExoPlayer> exoPlayerProvider,
      Provider<ManageAllSongs> allSongPlayRepositoryProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SessionCallback> sessionCallbackProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<QueueStateRepository> queueStateProvider,
      Provider<SleepTimerMusic> sleepTimerMusicProvider,
      Provider<LocalPreferencesStore> preferencesProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<VolumeObserver> volumeObserverProvider,
      Provider<EqualizerController> equalizerControllerProvider,
      Provider<MediaStoreObserver> systemContentObserverProvider,
      Provider<AppSessionStateManager> processAppSessionProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.allSongPlayRepositoryProvider = allSongPlayRepositoryProvider;
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.sessionCallbackProvider = sessionCallbackProvider;
    this.notificationProvider = notificationProvider;
    this.queueStateProvider = queueStateProvider;
    this.sleepTimerMusicProvider = sleepTimerMusicProvider;
    this.preferencesProvider = preferencesProvider;
    this.presetRepositoryProvider = presetRepositoryProvider;
    this.volumeObserverProvider = volumeObserverProvider;
    this.equalizerControllerProvider = equalizerControllerProvider;
    this.systemContentObserverProvider = systemContentObserverProvider;
    this.processAppSessionProvider = processAppSessionProvider;
  }

  /**
   * Static entry point that returns the injector through the MembersInjector interface; it takes
   * the same fifteen providers in the same order as the constructor.
   */
  public static MembersInjector<MusicPlayerService> create(
      Provider<AppExoPlayer> exoPlayerProvider,
      Provider<ManageAllSongs> allSongPlayRepositoryProvider,
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SessionCallback> sessionCallbackProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<QueueStateRepository> queueStateProvider,
      Provider<SleepTimerMusic> sleepTimerMusicProvider,
      Provider<LocalPreferencesStore> preferencesProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<VolumeObserver> volumeObserverProvider,
      Provider<EqualizerController> equalizerControllerProvider,
      Provider<MediaStoreObserver> systemContentObserverProvider,
      Provider<AppSessionStateManager> processAppSessionProvider) {
    return new MusicPlayerService_MembersInjector(exoPlayerProvider, allSongPlayRepositoryProvider, queueMusicManagerProvider, appCoroutineScopeProvider, appCoroutineDispatchersProvider, sessionCallbackProvider, notificationProvider, queueStateProvider, sleepTimerMusicProvider, preferencesProvider, presetRepositoryProvider, volumeObserverProvider, equalizerControllerProvider, systemContentObserverProvider, processAppSessionProvider);
  }

  /**
   * Each line calls get() on one provider and assigns the result before moving to the next. If a
   * provider throws, the fields after it stay unset while earlier ones keep their new values.
   * Every field is written on each call, so injecting the same service twice replaces all fifteen
   * values.
   */
  @Override
  public void injectMembers(MusicPlayerService instance) {
    // The static methods only assign, so none of them reads a field set earlier in this sequence.
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectAllSongPlayRepository(instance, allSongPlayRepositoryProvider.get());
    injectQueueMusicManager(instance, queueMusicManagerProvider.get());
    injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
    injectSessionCallback(instance, sessionCallbackProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectQueueStateProvider(instance, queueStateProvider.get());
    injectSleepTimerMusic(instance, sleepTimerMusicProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectPresetRepository(instance, presetRepositoryProvider.get());
    injectVolumeObserver(instance, volumeObserverProvider.get());
    injectEqualizerController(instance, equalizerControllerProvider.get());
    injectSystemContentObserver(instance, systemContentObserverProvider.get());
    injectProcessAppSession(instance, processAppSessionProvider.get());
  }

  /**
   * Writes the ManageAllSongs value to allSongPlayRepository with no null check, so a null
   * argument simply clears the field.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.allSongPlayRepository")
  public static void injectAllSongPlayRepository(MusicPlayerService instance,
      ManageAllSongs allSongPlayRepository) {
    instance.allSongPlayRepository = allSongPlayRepository;
  }

  /**
   * Writes appCoroutineDispatchers. The collectors in this package cast what
   * getAppCoroutineDispatchers returns to DefaultCoroutineScopeProvider, so if that getter returns
   * this field, a bound object of another type fails there with ClassCastException.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.appCoroutineDispatchers")
  public static void injectAppCoroutineDispatchers(MusicPlayerService instance,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }

  /**
   * Writes the scope object to appCoroutineScope; the parameter type is AppCoroutineScopeProvider
   * even though the field name drops the Provider suffix.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.appCoroutineScope")
  public static void injectAppCoroutineScope(MusicPlayerService instance,
      AppCoroutineScopeProvider appCoroutineScope) {
    instance.appCoroutineScope = appCoroutineScope;
  }

  /**
   * Writes equalizerController; PlaybackStateCollector calls enableEqualizer on what
   * getEqualizerController returns.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.equalizerController")
  public static void injectEqualizerController(MusicPlayerService instance,
      EqualizerController equalizerController) {
    instance.equalizerController = equalizerController;
  }

  /**
   * Sets exoPlayer, the first field injectMembers fills.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.exoPlayer")
  public static void injectExoPlayer(MusicPlayerService instance, AppExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  /**
   * Takes a NotificationProvider instance, not a javax Provider, and stores it in the service
   * field of the same name.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.notificationProvider")
  public static void injectNotificationProvider(MusicPlayerService instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  /**
   * Stores a LocalPreferencesStore in preferencesProvider; the field holds the store itself.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.preferencesProvider")
  public static void injectPreferencesProvider(MusicPlayerService instance,
      LocalPreferencesStore preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  /**
   * Writes presetRepository exactly as passed, without checking it.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.presetRepository")
  public static void injectPresetRepository(MusicPlayerService instance,
      PresetRepository presetRepository) {
    instance.presetRepository = presetRepository;
  }

  /**
   * Sets processAppSession, the last field injectMembers fills.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.processAppSession")
  public static void injectProcessAppSession(MusicPlayerService instance,
      AppSessionStateManager processAppSession) {
    instance.processAppSession = processAppSession;
  }

  /**
   * Writes the PlayQueueManager to queueMusicManager; the NotificationProvider, SessionCallback
   * and MediaStoreObserver factories also each take a PlayQueueManager.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.queueMusicManager")
  public static void injectQueueMusicManager(MusicPlayerService instance,
      PlayQueueManager queueMusicManager) {
    instance.queueMusicManager = queueMusicManager;
  }

  /**
   * Stores a QueueStateRepository in the field named queueStateProvider.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.queueStateProvider")
  public static void injectQueueStateProvider(MusicPlayerService instance,
      QueueStateRepository queueStateProvider) {
    instance.queueStateProvider = queueStateProvider;
  }

  /**
   * Writes sessionCallback; SessionCallback_Factory builds this type from a context, the queue
   * manager, ManageAllSongs, the scope provider and the queue state repository.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.sessionCallback")
  public static void injectSessionCallback(MusicPlayerService instance,
      SessionCallback sessionCallback) {
    instance.sessionCallback = sessionCallback;
  }

  /**
   * Writes sleepTimerMusic with the value exactly as the provider returned it.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.sleepTimerMusic")
  public static void injectSleepTimerMusic(MusicPlayerService instance,
      SleepTimerMusic sleepTimerMusic) {
    instance.sleepTimerMusic = sleepTimerMusic;
  }

  /**
   * Stores a MediaStoreObserver under the field name systemContentObserver.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.systemContentObserver")
  public static void injectSystemContentObserver(MusicPlayerService instance,
      MediaStoreObserver systemContentObserver) {
    instance.systemContentObserver = systemContentObserver;
  }

  /**
   * Writes volumeObserver; VolumeObserver_Factory builds this type from the application context
   * alone.
   */
  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.service.MusicPlayerService.volumeObserver")
  public static void injectVolumeObserver(MusicPlayerService instance,
      VolumeObserver volumeObserver) {
    instance.volumeObserver = volumeObserver;
  }
}
