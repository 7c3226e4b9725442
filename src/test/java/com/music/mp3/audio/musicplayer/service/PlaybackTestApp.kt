/*
 * Provides a test Application that builds the playback singletons by hand and injects them into
 * MusicPlayerService through Hilt's generated members injector. Graph is created on first use and
 * kept for the application's lifetime, so the fixture, the tests and the service all share one
 * player, queue, store set and database. When the service asks the application for its component,
 * generatedComponent returns an entry point. That entry point's builder creates a component which
 * forwards injection to graph.inject.
 */
package com.music.mp3.audio.musicplayer.service

import android.app.Application
import android.app.Service
import androidx.datastore.core.DataStoreFactory
import app.playback.MediaStoreObserver
import app.playback.VolumeObserver
import com.dortalor.global.data.TestData
import com.dortalor.global.data.datasource.datastore.DataStoreModule
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl
import com.dortalor.global.data.datasource.datastore.QueueStateProviderImpl
import com.dortalor.global.data.repository.PresetRepositoryImpl
import com.dortalor.global.data.repository.QueueStateRepositoryImpl
import com.dortalor.global.data.repository.ScanRepositoryImpl
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.music.mp3.audio.musicplayer.di.AppModule
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.squareup.moshi.Moshi
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File

/**
 * The application for the playback tests: it builds the singletons the way the app component does
 * (AppModule's providers over the data part's repositories and stores) and hands them to
 * MusicPlayerService through its Hilt injector, as the service component does.
 */
class PlaybackTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the graph, which reads filesDir, is built on first use rather than while the
     * application is being constructed.
     */
    val graph by lazy { Graph(this) }

    class Graph(app: Application) {
        val data = TestData()
        val store = LocalPreferencesStoreImpl(
            DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = data.scope) {
                File(app.filesDir, "local_preferences.pb")
            },
            data.scope
        )
        val queueState = QueueStateRepositoryImpl(
            QueueStateProviderImpl(
                DataStoreFactory.create(DataStoreModule.userLocalSerializer(), scope = data.scope) {
                    File(app.filesDir, "queue_state.pb")
                },
                data.scope
            )
        )
        val presets = PresetRepositoryImpl(data.errorMapper, data.db.presetDao(), data.dispatchers)
        val exoPlayer = AppModule.providesExoPlayer(app)
        /**
         * These vals use the store and exoPlayer declared above them. Kotlin initializes
         * properties in order, so each may only refer to earlier ones.
         */
        val queue = AppModule.providesQueueService(store, data.scope)
        val playerManager = AppModule.providePlayerManager(app, queue, store)
        val sleepTimer = AppModule.providesSleepTimer(app, data.scope)
        val equalizer = AppModule.provideExoEqualizer(exoPlayer)
        val scan = ScanRepositoryImpl(
            MediaLocalExtractorImpl(app, data.scope), data.db.artistDao(), data.db.songsDao(),
            data.db.albumDao(), data.db.lyricistDao(), data.db.genreDao(), store, data.scope
        )
        /**
         * Receives the same queue the service uses, so a scan's cleanup can take songs out of the
         * player.
         */
        val mediaStoreObserver = MediaStoreObserver(app, scan, queue)
        val context = app

        val appSession = AppSessionStateManager(Moshi.Builder().build())

        /** The service's fields, through its members injector as the service component fills them. */
        fun inject(service: MusicPlayerService) = MusicPlayerService_MembersInjector.create(
            { exoPlayer }, { data.songs }, { queue }, { data.scope }, { data.dispatchers },
            { SessionCallback(context, queue, data.songs, data.scope, queueState) },
            { NotificationProvider(context, queue) }, { queueState }, { sleepTimer }, { store }, { presets },
            { VolumeObserver(context) }, { equalizer }, { mediaStoreObserver }, { appSession }
        ).injectMembers(service)
    }

    /**
     * Implements ServiceComponentBuilderEntryPoint, so Hilt's service component manager can obtain
     * a builder from the application.
     */
    private val serviceComponents = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            private lateinit var service: Service
            override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }
            override fun build(): ServiceComponent = Component()
        }
    }

    private inner class Component : ServiceComponent, MusicPlayerService_GeneratedInjector {
        /**
         * Every injection of MusicPlayerService lands in graph.inject, which fills the service's
         * fields from the shared graph.
         */
        override fun injectMusicPlayerService(unsafeCastedService: MusicPlayerService) = graph.inject(unsafeCastedService)
    }

    /**
     * Returns the entry point above to any caller that asks the application for its component.
     */
    override fun generatedComponent(): Any = serviceComponents
}
