/*
 * Binds each data-layer interface to its implementation in Hilt's application-wide
 * SingletonComponent, so any class that injects one of these repositories, data sources, DAOs,
 * error mappers or the network monitor receives the listed implementation. Dagger generates the
 * bodies of these abstract @Binds methods at compile time. It fails the build if an implementation
 * cannot be constructed or if one interface is bound twice. Only the network monitor and the two
 * error mappers are scoped @Singleton here; every other binding yields a fresh instance per
 * injection unless its implementation class declares a scope itself.
 */
package com.dortalor.global.data.di

import com.dortalor.global.data.database.dao.QueueDao
import com.dortalor.global.data.database.dao.QueueDaoImpl
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl
import com.dortalor.global.data.datasource.datastore.QueueStateProvider
import com.dortalor.global.data.datasource.datastore.QueueStateProviderImpl
import com.dortalor.global.data.datasource.local.AlbumLocalDataSource
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.ArtistLocalDataSource
import com.dortalor.global.data.datasource.local.ArtistLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.ManageMediaDataSource
import com.dortalor.global.data.datasource.local.ManageMediaDataSourceImpl
import com.dortalor.global.data.datasource.local.PlayListDataSource
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.datasource.local.QueueLocalDataSource
import com.dortalor.global.data.datasource.local.QueueLocalDataSourceImpl
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.LocalErrorMapperImpl
import com.dortalor.global.data.mapper.either.RemoteErrorMapper
import com.dortalor.global.data.mapper.either.RemoteErrorMapperImpl
import com.dortalor.global.data.medialocal.MediaLocalExtractor
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.repository.AlbumRepositoryImpl
import com.dortalor.global.data.repository.ArtistRepositoryImpl
import com.dortalor.global.data.repository.FolderRepositoryImpl
import com.dortalor.global.data.repository.ManageSongRepositoryImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.repository.PresetRepositoryImpl
import com.dortalor.global.data.repository.QueueStateRepositoryImpl
import com.dortalor.global.data.repository.ScanRepositoryImpl
import com.dortalor.global.data.utils.ConnectivityManagerNetworkMonitor
import com.dortalor.global.data.utils.NetworkMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import repository.AlbumRepository
import repository.ArtistRepository
import repository.FolderRepository
import repository.ManageAllSongs
import repository.PlaylistRepository
import repository.PresetRepository
import repository.QueueStateRepository
import repository.ScanFolderRepository

/**
 * Being internal keeps the module out of other compilation modules' API while Hilt still installs
 * it.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface DataModule {

    /**
     * Dagger can satisfy this only if PlaylistRepositoryImpl is itself injectable, so all of its
     * own dependencies must resolve as well.
     */
    @Binds
    fun playListRepository(impl: PlaylistRepositoryImpl): PlaylistRepository

    @Binds
    fun albumRepository(impl: AlbumRepositoryImpl): AlbumRepository

    @Binds
    fun artistRepository(impl: ArtistRepositoryImpl): ArtistRepository

    @Binds
    fun presetRepository(impl: PresetRepositoryImpl): PresetRepository

    @Binds
    fun folderRepository(impl: FolderRepositoryImpl): FolderRepository

    @Binds
    fun provideAlbumDataSource(impl: AlbumLocalDataSourceImpl): AlbumLocalDataSource

    @Binds
    fun provideArtistDataSource(impl: ArtistLocalDataSourceImpl): ArtistLocalDataSource

    @Binds
    fun provideManageMediaDataSource(impl: ManageMediaDataSourceImpl): ManageMediaDataSource


    @Binds
    fun localPreferencesStore(impl: LocalPreferencesStoreImpl): LocalPreferencesStore

    @Binds
    fun queueStateRepository(impl: QueueStateRepositoryImpl): QueueStateRepository

    @Binds
    fun provideScanRepository(impl: ScanRepositoryImpl): ScanFolderRepository

    /**
     * Dagger keys a binding by its return type, not by the method name, so this maps
     * ManageAllSongs to ManageSongRepositoryImpl and renaming the method changes nothing.
     */
    @Binds
    fun provideMangeSongRepository(impl: ManageSongRepositoryImpl): ManageAllSongs

    @Binds
    fun queueStateDataSource(impl: QueueStateProviderImpl): QueueStateProvider

    @Binds
    fun provideMediaExtractor(impl: MediaLocalExtractorImpl): MediaLocalExtractor

    @Binds
    fun providePlaylistDataSource(impl: PlayListDataSourceImpl): PlayListDataSource

    // --- PROVIDE QUEUE ---
    @Binds
    fun provideQueueDao(impl: QueueDaoImpl): QueueDao

    /**
     * Bindings may depend on one another regardless of declaration order, because Dagger resolves
     * the whole graph at compile time.
     */
    @Binds
    fun provideQueueDataSource(impl: QueueLocalDataSourceImpl): QueueLocalDataSource

    @Singleton
    @Binds
    fun bindNetworkMonitor(
        networkMonitor: ConnectivityManagerNetworkMonitor,
    ): NetworkMonitor

    /**
     * PetRemoteDataSourceImpl receives this single shared RemoteErrorMapper instance to convert
     * caught exceptions.
     */
    @Singleton
    @Binds
    fun remoteErrorMapper(implRemote: RemoteErrorMapperImpl): RemoteErrorMapper


    /**
     * This is scoped like the remote mapper, so all injectors of LocalErrorMapper share one
     * LocalErrorMapperImpl.
     */
    @Singleton
    @Binds
    fun localErrorMapper(implLocal: LocalErrorMapperImpl): LocalErrorMapper
}
