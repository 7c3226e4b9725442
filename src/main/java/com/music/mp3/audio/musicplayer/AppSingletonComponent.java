/*
 * Root dependency container for the application. The constructor wraps the provider ids 0 to 17 in
 * DoubleCheck, so each shared object is built lazily on its first get() and the same instance is
 * returned after that. The static repository factories and localPreferencesStore build new
 * repository, data source and store objects on each call. They feed those objects the shared
 * instances along with DAOs taken from the shared database. The application receives its session
 * manager through injectShowCaseApplication, and the builders for the retained-activity and
 * service scopes receive this component so they can reach the same shared providers.
 */
package com.music.mp3.audio.musicplayer;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.google.common.collect.ImmutableSet;
import com.dortalor.global.data.database.MusicPlayerAppDatabase;
import com.dortalor.global.data.database.dao.AlbumDao;
import com.dortalor.global.data.database.dao.ArtistDao;
import com.dortalor.global.data.database.dao.GenreDao;
import com.dortalor.global.data.database.dao.LyricistDao;
import com.dortalor.global.data.database.dao.SongDao;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideAlbumDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideAlbumGenreDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideArtistDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideLyricistDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvidePlayListDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvidePresetDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideSongDaoFactory;
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl;
import com.dortalor.global.data.database.dao.QueueDaoImpl;
import com.dortalor.global.data.datasource.datastore.QueueStateProviderImpl;
import com.dortalor.global.data.datasource.local.QueueLocalDataSourceImpl;
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl;
import com.dortalor.global.data.datasource.local.ArtistLocalDataSourceImpl;
import com.dortalor.global.data.datasource.local.ManageMediaDataSourceImpl;
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl;
import com.dortalor.global.data.repository.AlbumRepositoryImpl;
import com.dortalor.global.data.repository.ArtistRepositoryImpl;
import com.dortalor.global.data.repository.ManageSongRepositoryImpl;
import com.dortalor.global.data.repository.PlaylistRepositoryImpl;
import com.dortalor.global.data.repository.PresetRepositoryImpl;
import com.dortalor.global.data.repository.QueueStateRepositoryImpl;
import com.dortalor.global.data.repository.ScanRepositoryImpl;
import app.coroutine.AppCoroutineDispatchers;
import app.coroutine.AppCoroutineScopeProvider;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

public final class AppSingletonComponent extends ShowCaseApplication_HiltComponents.SingletonC {
   /**
    * Kept so that scanRepository can get the application Context when it is needed.
    */
   public final ApplicationContextModule applicationContextModule;

   /**
    * Field initializers run before the constructor body, so this is already non-null when it is
    * passed to each ApplicationProvider and to the child builders.
    */
   public final AppSingletonComponent singletonCImpl = this;

   /**
    * The Provider fields are raw-typed, so every get() result is cast at the call site. A cast
    * that does not match what the id builds fails with ClassCastException only when that get()
    * runs.
    */
   public final Provider appPreferencesProvider;

   public final Provider appSessionStateManager;

   public final Provider appCoroutineDispatchers;

   public final Provider appCoroutineScopeProvider;

   public final Provider musicPlayerAppDatabaseProvider;

   public final Provider localPreferencesSerializerProvider;

   public final Provider providePreferenceStoreProvider;

   public final Provider playQueueManager;

   public final Provider mediaStoreObserverProvider;

   public final Provider appExoPlayer;

   public final Provider equalizerControllerProvider;

   public final Provider interAds;

   public final Provider localErrorMapperProvider;

   public final Provider playerMusicManager;

   public final Provider queueStateSerializerProvider;

   public final Provider provideQueueStateStoreProvider;

   public final Provider mediaLocalUtil;

   public final Provider sleepTimerMusic;

   public AppSingletonComponent(ApplicationContextModule applicationContextModuleParam) {
     // The order of the assignments does not decide when objects are built, because DoubleCheck
     // waits for the first get(). Every field is assigned before the constructor returns.
     this.applicationContextModule = applicationContextModuleParam;
     // Each scoped binding is served by SwitchingProvider under the id given here.
     this.appPreferencesProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 1));
     // The id, not the field name, picks the binding. This field uses id 0, and
     // providePreferenceStoreProvider uses 6 while localPreferencesSerializerProvider uses 7, so moving or renaming a
     // field must keep its id with it.
     this.appSessionStateManager = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 0));
     // Dispatchers (id 4) are read by six of the eight static factories below, and the scope
     // provider (id 3) by the other two and by localPreferencesStore.
     this.appCoroutineDispatchers = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 4));
     this.appCoroutineScopeProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 3));
     // The database is one scoped instance, so every DAO produced below comes from the same
     // database object.
     this.musicPlayerAppDatabaseProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 5));
     this.localPreferencesSerializerProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 7));
     this.providePreferenceStoreProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 6));
     this.playQueueManager = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 8));
     this.mediaStoreObserverProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 2));
     this.appExoPlayer = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 10));
     this.equalizerControllerProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 9));
     this.interAds = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 11));
     this.localErrorMapperProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 12));
     this.playerMusicManager = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 13));
     this.queueStateSerializerProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 15));
     // This single DataStore instance backs both queueStateRepository and queueLocalDataSource.
     this.provideQueueStateStoreProvider = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 14));
     this.mediaLocalUtil = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 16));
     this.sleepTimerMusic = DoubleCheck.provider(new ApplicationProvider(singletonCImpl, 17));
   }

   /**
    * Each call returns a new repository and data source. Only the error mapper, dispatchers and
    * database are shared, and the album DAO is requested from the database on each call.
    */
   public static AlbumRepositoryImpl albumRepository(AppSingletonComponent component) {
     return new AlbumRepositoryImpl(new AlbumLocalDataSourceImpl((LocalErrorMapper) component.localErrorMapperProvider.get(), (AppCoroutineDispatchers) component.appCoroutineDispatchers.get(),
         DatabaseModule_Companion_ProvideAlbumDaoFactory.provideAlbumDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get())));
   }

   /**
    * Same shape as albumRepository, but with the artist DAO.
    */
   public static ArtistRepositoryImpl artistRepository(AppSingletonComponent component) {
     return new ArtistRepositoryImpl(new ArtistLocalDataSourceImpl((LocalErrorMapper) component.localErrorMapperProvider.get(),
         (AppCoroutineDispatchers) component.appCoroutineDispatchers.get(),
         DatabaseModule_Companion_ProvideArtistDaoFactory.provideArtistDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get())));
   }

   /**
    * The dispatchers go both to the repository and to its song data source, and because they are
    * scoped, both receive the same instance.
    */
   public static ManageSongRepositoryImpl manageSongRepository(AppSingletonComponent component) {
     return new ManageSongRepositoryImpl((AppCoroutineDispatchers) component.appCoroutineDispatchers.get(),
         new ManageMediaDataSourceImpl((LocalErrorMapper) component.localErrorMapperProvider.get(), (AppCoroutineDispatchers) component.appCoroutineDispatchers.get(),
         DatabaseModule_Companion_ProvideSongDaoFactory.provideSongDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get())));
   }

   /**
    * Unlike albumRepository, the dispatchers are passed to the repository as well, after the data
    * source.
    */
   public static PlaylistRepositoryImpl playlistRepository(AppSingletonComponent component) {
     return new PlaylistRepositoryImpl(new PlayListDataSourceImpl((LocalErrorMapper) component.localErrorMapperProvider.get(), (AppCoroutineDispatchers) component.appCoroutineDispatchers.get(),
         DatabaseModule_Companion_ProvidePlayListDaoFactory.providePlayListDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get())),
         (AppCoroutineDispatchers) component.appCoroutineDispatchers.get());
   }

   /**
    * No separate data source is built here: the mapper, the preset DAO and the dispatchers go
    * straight into the repository.
    */
   public static PresetRepositoryImpl presetRepository(AppSingletonComponent component) {
     return new PresetRepositoryImpl((LocalErrorMapper) component.localErrorMapperProvider.get(),
         DatabaseModule_Companion_ProvidePresetDaoFactory.providePresetDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get()),
         (AppCoroutineDispatchers) component.appCoroutineDispatchers.get());
   }

   /**
    * Wraps the shared queue state DataStore in a new QueueStateProviderImpl together with the
    * shared coroutine scope provider.
    */
   public static QueueStateRepositoryImpl queueStateRepository(AppSingletonComponent component) {
     return new QueueStateRepositoryImpl(new QueueStateProviderImpl((DataStore) component.provideQueueStateStoreProvider.get(), (AppCoroutineScopeProvider) component.appCoroutineScopeProvider.get()));
   }

   /**
    * The play queue's local source: its rows are the locations of the same cached queue state
    * DataStore that queueStateRepository saves to.
    */
   public static QueueLocalDataSourceImpl queueLocalDataSource(AppSingletonComponent component) {
     // A new QueueDaoImpl is created on each call, but it works on the same DataStore instance as
     // every other caller of provideQueueStateStoreProvider.
     return new QueueLocalDataSourceImpl(new QueueDaoImpl((DataStore) component.provideQueueStateStoreProvider.get()),
         (LocalErrorMapper) component.localErrorMapperProvider.get(), (AppCoroutineDispatchers) component.appCoroutineDispatchers.get());
   }

   /**
    * Builds the scan pipeline: a media extractor over the application Context, five DAOs from the
    * shared database, and a new preference store.
    */
   public static ScanRepositoryImpl scanRepository(AppSingletonComponent component) {
     Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
     AppCoroutineScopeProvider extractorScopeProvider = (AppCoroutineScopeProvider) component.appCoroutineScopeProvider.get();
     MediaLocalExtractorImpl mediaLocalExtractor = new MediaLocalExtractorImpl(context, extractorScopeProvider);
     ArtistDao artistDao = DatabaseModule_Companion_ProvideArtistDaoFactory.provideArtistDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get());
     SongDao songDao = DatabaseModule_Companion_ProvideSongDaoFactory.provideSongDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get());
     AlbumDao albumDao = DatabaseModule_Companion_ProvideAlbumDaoFactory.provideAlbumDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get());
     LyricistDao lyricistDao = DatabaseModule_Companion_ProvideLyricistDaoFactory.provideLyricistDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get());
     GenreDao genreDao = DatabaseModule_Companion_ProvideAlbumGenreDaoFactory.provideAlbumGenreDao((MusicPlayerAppDatabase) component.musicPlayerAppDatabaseProvider.get());
     LocalPreferencesStoreImpl localPreferencesStore = component.localPreferencesStore();
     // This provider is asked for a second time, but DoubleCheck returns the instance already
     // fetched at the start of this method, so the extractor and the repository share one scope
     // provider.
     AppCoroutineScopeProvider scanScopeProvider = (AppCoroutineScopeProvider) component.appCoroutineScopeProvider.get();
     return new ScanRepositoryImpl(mediaLocalExtractor, artistDao, songDao, albumDao, lyricistDao, genreDao, localPreferencesStore, scanScopeProvider);
   }

   @Override
   public Set<Boolean> getDisableFragmentGetContextFix() {
     // An empty set contributes no value for this option.
     return ImmutableSet.<Boolean>of();
   }

   /**
    * Each call builds a new store object, but all of them wrap the single preference DataStore (id
    * 6), so they read and write the same persisted data.
    */
   public final LocalPreferencesStoreImpl localPreferencesStore() {
     return new LocalPreferencesStoreImpl((DataStore) providePreferenceStoreProvider.get(), (AppCoroutineScopeProvider) appCoroutineScopeProvider.get());
   }

   @Override
   public void injectShowCaseApplication(ShowCaseApplication application) {
     // The session manager is scoped, so the application holds the same instance that any other
     // consumer of that provider gets.
     ShowCaseApplication_MembersInjector.injectProcessAppSession(application, (AppSessionStateManager) appSessionStateManager.get());
   }

   @Override
   public ActivityRetainedComponentBuilder retainedComponentBuilder() {
     // Passes this component so that the retained-activity scope resolves shared bindings through
     // the providers above instead of building its own.
     return new ActivityRetainedBuilder(singletonCImpl);
   }

   @Override
   public ServiceComponentBuilder serviceComponentBuilder() {
     // The service scope reaches the same shared providers through this component.
     return new ServiceComponentBuilderImpl(singletonCImpl);
   }
 }
