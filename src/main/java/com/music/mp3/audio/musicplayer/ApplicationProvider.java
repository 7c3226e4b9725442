package com.music.mp3.audio.musicplayer;

import androidx.datastore.core.Serializer;
import androidx.media3.exoplayer.ExoPlayer;

import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvidePetsAppDatabaseFactory;
import com.dortalor.global.data.datasource.datastore.DataStoreModule_LocalPreferenceDataStoreFactory;
import com.dortalor.global.data.datasource.datastore.DataStoreModule_LocalPreferencesSerializerFactory;
import com.dortalor.global.data.datasource.datastore.DataStoreModule_QueueStateDataStoreFactory;
import com.dortalor.global.data.datasource.datastore.DataStoreModule_UserLocalSerializerFactory;
import com.dortalor.global.data.mapper.either.LocalErrorMapperImpl;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideMoshiFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvideExoEqualizerFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvideInterAdFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvidePlayerManagerFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvidesExoPlayerFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvidesQueueServiceFactory;
import com.music.mp3.audio.musicplayer.di.AppModule_ProvidesSleepTimerFactory;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil;

import app.coroutine.AppCoroutineDispatchers;
import coroutine.AppCoroutineScope;
import app.coroutine.DefaultAppCoroutineScope;
import app.coroutine.DefaultCoroutineScopeProvider;
import app.playback.MediaStoreObserver;
import preferences.AppPreferences;
import player.playback.PlayQueueManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * One class serves many app-level bindings. The id is fixed at construction and picks which object
 * get() builds, so one instance per id is needed.
 */
public final class ApplicationProvider implements Provider<Object> {
  public final AppSingletonComponent appSingletonComponent;

  public final int id;

  public ApplicationProvider(AppSingletonComponent appSingletonComponent, int id) {
    this.appSingletonComponent = appSingletonComponent;
    this.id = id;
  }

  @Override
  public Object get() {
    // Ids must match the ones the app component passes when it creates each provider. A mismatch
    // either builds the wrong type, which then fails at the caller's cast, or falls through to the
    // AssertionError.
    switch (id) {
      case 0:
      // Each get() constructs afresh. An object is only reused if the caller wraps this provider,
      // for example in DoubleCheck.
      return new AppSessionStateManager((AppPreferences) appSingletonComponent.appPreferencesProvider.get());

      case 1:
      return NetworkModule_Companion_ProvideMoshiFactory.provideMoshi();

      case 2:
      // Requesting playQueueManagerProvider here resolves the queue manager first if it has not
      // been built yet.
      return new MediaStoreObserver(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), AppSingletonComponent.scanFolderRepositoryImpl(appSingletonComponent), (PlayQueueManager) appSingletonComponent.playQueueManagerProvider.get());

      case 3:
      return new DefaultAppCoroutineScope((AppCoroutineDispatchers) appSingletonComponent.appCoroutineDispatchersProvider.get());

      case 4:
      return new DefaultCoroutineScopeProvider();

      case 5:
      return DatabaseModule_Companion_ProvidePetsAppDatabaseFactory.providePetsAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), (AppCoroutineDispatchers) appSingletonComponent.appCoroutineDispatchersProvider.get());

      case 6:
      // The Serializer comes from a provider typed without generics, so the cast is raw.
      return DataStoreModule_LocalPreferenceDataStoreFactory.localPreferenceDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), (Serializer) appSingletonComponent.localPreferencesSerializerProvider.get(), (AppCoroutineScope) appSingletonComponent.appCoroutineScopeProvider.get());

      case 7:
      return DataStoreModule_LocalPreferencesSerializerFactory.localPreferencesSerializer();

      case 8:
      return AppModule_ProvidesQueueServiceFactory.providesQueueService(appSingletonComponent.preferencesProvider(), (AppCoroutineScope) appSingletonComponent.appCoroutineScopeProvider.get());

      case 9:
      // Pulls the player from exoPlayerProvider, which builds the ExoPlayer first if it has not
      // been created yet.
      return AppModule_ProvideExoEqualizerFactory.provideExoEqualizer((ExoPlayer) appSingletonComponent.exoPlayerProvider.get());

      case 10:
      return AppModule_ProvidesExoPlayerFactory.providesExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule));

      case 11:
      return AppModule_ProvideInterAdFactory.provideInterAd();

      case 12:
      return new LocalErrorMapperImpl();

      case 13:
      return AppModule_ProvidePlayerManagerFactory.providePlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), (PlayQueueManager) appSingletonComponent.playQueueManagerProvider.get(), appSingletonComponent.preferencesProvider());

      case 14:
      // Same pattern as case 6 but uses queueStateSerializerProvider. Each DataStore needs its own
      // serializer binding.
      return DataStoreModule_QueueStateDataStoreFactory.queueStateDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), (Serializer) appSingletonComponent.queueStateSerializerProvider.get(), (AppCoroutineScope) appSingletonComponent.appCoroutineScopeProvider.get());

      case 15:
      return DataStoreModule_UserLocalSerializerFactory.userLocalSerializer();

      case 16:
      return new MediaLocalUtil((AppCoroutineDispatchers) appSingletonComponent.appCoroutineDispatchersProvider.get());

      case 17:
      return AppModule_ProvidesSleepTimerFactory.providesSleepTimer(ApplicationContextModule_ProvideContextFactory.provideContext(appSingletonComponent.applicationContextModule), (AppCoroutineScope) appSingletonComponent.appCoroutineScopeProvider.get());

      // Reached only for an id no case handles; the offending id is carried in the error.
      default: throw new AssertionError(id);
    }
  }
}
