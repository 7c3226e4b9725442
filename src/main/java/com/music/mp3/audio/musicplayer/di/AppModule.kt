/*
 * Tells Hilt how to build the player objects that live for the whole app, each created once
 * through @Singleton in SingletonComponent. The AppExoPlayer from providesExoPlayer is injected
 * into provideExoEqualizer. The PlayQueueManager from providesQueueService is injected into
 * providePlayerManager, so each of these pairs shares one instance. The sleep timer receives a
 * ready-made broadcast PendingIntent instead of building its own. The interstitial holder can be
 * reached only through @InterAdQualifier.
 */
package com.music.mp3.audio.musicplayer.di

import ads.AdJobHolder
import ads.InterAdManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.coroutine.AppCoroutineScopeProvider
import app.equalizer.EqualizerController
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.PlayerMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.SleepTimerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import exoplayer.AppExoPlayer
import player.ExoPlayerImpl
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import player.playback.SleepTimerMusic
import javax.inject.Singleton

/**
 * The app-wide player pieces: the ExoPlayer, the queue, the player manager, the sleep timer, the
 * equalizer, and the interstitial holder of the home and main screens.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesExoPlayer(@ApplicationContext context: Context): AppExoPlayer {
        // USAGE_MEDIA with AUDIO_CONTENT_TYPE_MUSIC marks the output as music playback, which the
        // system uses for routing and audio focus.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // The true argument makes ExoPlayer request and handle audio focus itself, using the
        // attributes above, so it reacts when other apps take focus.
        val player = ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .build()
        // The raw ExoPlayer goes into ExoPlayerImpl, and only the AppExoPlayer type is exposed for
        // injection.
        return ExoPlayerImpl(context, player)
    }

    @Provides
    @Singleton
    fun providesQueueService(
        localPreferencesStore: LocalPreferencesStore,
        appCoroutineScopeProvider: AppCoroutineScopeProvider
    ): PlayQueueManager = PlayQueueMusicManagerImpl(localPreferencesStore, appCoroutineScopeProvider)

    /**
     * Takes the PlayQueueManager binding, so it works on the same queue instance as every other
     * consumer of that type.
     */
    @Provides
    @Singleton
    fun providePlayerManager(
        @ApplicationContext context: Context,
        playQueueMusicManager: PlayQueueManager,
        localPreferencesStore: LocalPreferencesStore
    ): PlayerMusicManager = PlayerMusicManagerImpl(context, playQueueMusicManager, localPreferencesStore)

    /**
     * At zero the timer sends the service the pause-only broadcast, which pauses without toggling.
     */
    @Provides
    @Singleton
    fun providesSleepTimer(
        @ApplicationContext context: Context,
        coroutineScope: AppCoroutineScopeProvider
    ): SleepTimerMusic {
        // The system matches PendingIntents by request code and Intent without comparing extras,
        // so another broadcast with this action and code 1006 would reuse this object without
        // updating its extra. FLAG_IMMUTABLE keeps the Intent from being altered when the timer
        // sends it.
        val pauseIntent = PendingIntent.getBroadcast(
            context,
            1006,
            Intent("com.music.mp3.audio.musicplayer").putExtra(
                "audio_control", "com.music.mp3.audio.musicplayer.PLAYER_PAUSE_ONLY"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
        return SleepTimerImpl(coroutineScope, pauseIntent)
    }

    @Provides
    @Singleton
    @InterAdQualifier
    fun provideInterAd(): AdJobHolder = InterAdManager()

    /**
     * Built from the same AppExoPlayer singleton that providesExoPlayer returns.
     */
    @Provides
    @Singleton
    fun provideExoEqualizer(exoPlayer: AppExoPlayer): EqualizerController = EqualizerController(exoPlayer)
}
