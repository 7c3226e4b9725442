/*
 * Supplies the app's Room database and its DAOs through Hilt's singleton component. The database
 * is created once, through MusicPlayerAppDatabase.getInstance, from the application context and
 * the IO dispatcher turned into an Executor. Each DAO provider takes that shared instance and
 * returns the matching DAO, so every injected DAO reads and writes the same database.
 */
package com.dortalor.global.data.database.di

import android.content.Context

import app.coroutine.AppCoroutineDispatchers

import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.database.dao.AlbumDao
import com.dortalor.global.data.database.dao.ArtistDao
import com.dortalor.global.data.database.dao.ComposerDao
import com.dortalor.global.data.database.dao.GenreDao
import com.dortalor.global.data.database.dao.LyricistDao
import com.dortalor.global.data.database.dao.PlaylistDao
import com.dortalor.global.data.database.dao.PresetDao
import com.dortalor.global.data.database.dao.SongDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton
import kotlinx.coroutines.asExecutor

@Module
@InstallIn(SingletonComponent::class)
interface DatabaseModule {
    /**
     * The provider functions live in the companion object so Dagger can call them without an
     * instance of the interface module.
     */
    companion object {
        @Provides
        @Singleton
        fun providePetsAppDatabase(@ApplicationContext appContext: Context, appCoroutineDispatchers: AppCoroutineDispatchers) : MusicPlayerAppDatabase {
            return MusicPlayerAppDatabase.getInstance(appContext, appCoroutineDispatchers.io.asExecutor())
        }

        /**
         * The DAO providers are unscoped, so each injection calls the database's accessor again.
         * The database behind them is still the singleton provided above.
         */
        @Provides
        fun provideSongDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): SongDao = musicPlayerAppDatabase.songsDao()

        @Provides
        fun providePlayListDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): PlaylistDao = musicPlayerAppDatabase.playListDao()

        @Provides
        fun provideAlbumDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): AlbumDao = musicPlayerAppDatabase.albumDao()

        @Provides
        fun provideAlbumGenreDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): GenreDao = musicPlayerAppDatabase.genreDao()

        @Provides
        fun provideArtistDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): ArtistDao = musicPlayerAppDatabase.artistDao()

        @Provides
        fun provideLyricistDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): LyricistDao = musicPlayerAppDatabase.lyricistDao()

        @Provides
        fun provideComposerDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): ComposerDao = musicPlayerAppDatabase.composerDao()

        @Provides
        fun providePresetDao(musicPlayerAppDatabase: MusicPlayerAppDatabase): PresetDao = musicPlayerAppDatabase.presetDao()
    }
}
