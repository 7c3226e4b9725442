package com.music.mp3.audio.musicplayer.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import app.coroutine.AppCoroutineDispatchers
import app.coroutine.AppCoroutineScopeProvider
import app.equalizer.EqualizerController
import app.logging.AppLog
import app.playback.AudioControlReceiver
import app.playback.BroadcastCallbacks
import app.playback.InjectableService
import app.playback.MediaStoreObserver
import app.playback.MusicPlayerListener
import app.playback.QueueStateUpdater
import app.playback.VolumeObserver
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.Preset
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.player.toMediaItem
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import dagger.hilt.android.AndroidEntryPoint
import exoplayer.AppExoPlayer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.ExoPlayerImpl
import player.playback.PlayQueueListener
import player.playback.PlaybackParamsMapper
import player.playback.PlayQueueManager
import player.playback.SleepTimerMusic
import repository.ManageAllSongs
import repository.PresetRepository
import repository.QueueStateRepository
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The media3 session service over the app's ExoPlayer. It keeps the player in step with the play
 * queue, takes the transport broadcasts of AudioControlReceiver, counts plays, saves the queue, and
 * applies the stored speed, repeat mode and audio effects.
 */
@AndroidEntryPoint
class MusicPlayerService : InjectableService(), BroadcastCallbacks, PlayQueueListener {
    lateinit var exoPlayer: AppExoPlayer
    lateinit var allSongPlayRepository: ManageAllSongs
    lateinit var queueMusicManager: PlayQueueManager
    lateinit var appCoroutineScope: AppCoroutineScopeProvider
    lateinit var appCoroutineDispatchers: AppCoroutineDispatchers
    lateinit var sessionCallback: SessionCallback
    lateinit var notificationProvider: NotificationProvider
    lateinit var queueStateProvider: QueueStateRepository
    lateinit var sleepTimerMusic: SleepTimerMusic
    lateinit var preferencesProvider: LocalPreferencesStore
    lateinit var presetRepository: PresetRepository
    lateinit var volumeObserver: VolumeObserver
    lateinit var equalizerController: EqualizerController
    lateinit var systemContentObserver: MediaStoreObserver
    lateinit var processAppSession: AppSessionStateManager

    private var mediaSession: MediaSession? = null
    private val audioControlReceiver = AudioControlReceiver()
    private lateinit var playerListener: MusicPlayerListener
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private var presetReverb: PresetReverb? = null

    /**
     * True until this service counts a song. The queue that starts the service reaches the player
     * through the session's controller, which no onSetQueue reports, so MusicPlayerListener counts
     * its song once it plays.
     */
    var firstSongUncounted = true

    /** The pause-on-detach setting, followed while the service runs (the store shares it only while collected). */
    private var pauseOnDetach = true

    /** Pauses when headphones are unplugged, if the pause-on-detach setting is on. */
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY && pauseOnDetach) {
                exoPlayer.pause()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning.set(true)
        // Set before the session is added: the service's notification manager takes the provider
        // it has when it is first made.
        setMediaNotificationProvider(notificationProvider)
        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setCallback(sessionCallback)
            .build()
            // Added at once, so its notification shows whether or not a controller has connected yet.
            .also { addSession(it) }

        playerListener = MusicPlayerListener(this)
        exoPlayer.addListener(playerListener)
        (queueMusicManager as? com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl)?.listeners?.add(this)

        audioControlReceiver.listener = this
        ContextCompat.registerReceiver(
            this, audioControlReceiver, IntentFilter("com.music.mp3.audio.musicplayer"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this, becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        volumeObserver.listener = QueueStateUpdater(this)
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
        volumeObserver.run()

        (exoPlayer as? ExoPlayerImpl)?.updateSessionState()
        lifecycleScope.launch {
            preferencesProvider.pauseToDetach.collect { pauseOnDetach = it }
        }
        lifecycleScope.launch {
            queueMusicManager.repeatMode.collect { exoPlayer.repeatMode = it.toPlayerRepeatMode() }
        }
        lifecycleScope.launch {
            preferencesProvider.playbackParams.collect { params ->
                exoPlayer.playbackParameters =
                    PlaybackParamsMapper.toPlaybackParameters(PlaybackParamsMapper.fromPreferences(params))
            }
        }
        lifecycleScope.launch {
            preferencesProvider.localePreferences.map { it.enableEqualizer }.distinctUntilChanged()
                .collect { equalizerController.enableEqualizer(it) }
        }
        lifecycleScope.launch {
            preferencesProvider.selectedPreset.collect { name ->
                if (name.isEmpty()) return@collect
                // Only the custom preset is stored; the others have fixed levels.
                val preset = builtInPresets.firstOrNull { it.name == name }
                    ?: withContext(appCoroutineDispatchers.io) { presetRepository.getPresetByName(name) }
                preset?.let { equalizerController.applyPreset(it) }
            }
        }
        lifecycleScope.launch {
            preferencesProvider.localePreferences
                .map { Triple(it.bassProgress, it.virtualizerProgress, it.optionReverb) }
                .distinctUntilChanged()
                .collect { (bass, virtualizerProgress, reverb) -> applyEffects(bass, virtualizerProgress, reverb) }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onTaskRemoved(rootIntent: Intent?) {
        saveQueueState()
        if (!exoPlayer.playWhenReady || exoPlayer.mediaItemCount == 0) stopSelf()
    }

    override fun onDestroy() {
        saveQueueState()
        isRunning.set(false)
        (queueMusicManager as? com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl)?.listeners?.remove(this)
        audioControlReceiver.listener = null
        runCatching { unregisterReceiver(audioControlReceiver) }
        runCatching { unregisterReceiver(becomingNoisyReceiver) }
        contentResolver.unregisterContentObserver(volumeObserver)
        volumeObserver.listener = null
        exoPlayer.removeListener(playerListener)
        releaseEffects()
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Called as a new song starts: its play count goes up by one and its last-played time is now,
     * in the library and in the queue, and the queue is saved.
     */
    fun updateSongPlaying(song: Song) {
        firstSongUncounted = false
        val played = song.copy(playCount = song.playCount + 1, lastPlayed = Date())
        queueMusicManager.updateSong(played)
        appCoroutineScope.launch { allSongPlayRepository.updatePlayed(played) }
        saveQueueState()
    }

    /** Asks the session to redraw its notification, whose artwork comes from the current item. */
    fun updateNotification(artUri: String?) {
        AppLog.debug("updateNotification() -> $artUri")
        mediaSession?.let { onUpdateNotification(it, exoPlayer.playWhenReady) }
    }

    /** Saves the queue's locations, the current index and the position. */
    fun saveQueueState() {
        val locations = queueMusicManager.songs.map { it.location }
        if (locations.isEmpty()) return
        queueStateProvider.saveQueueState(
            locations,
            exoPlayer.currentMediaItemIndex.coerceAtLeast(0),
            exoPlayer.currentPosition.coerceAtLeast(0L)
        )
    }

    private fun applyEffects(bass: Int, virtualizerProgress: Int, reverb: String) {
        val sessionId = exoPlayer.audioSessionId
        if (sessionId == 0) return
        runCatching {
            val boost = bassBoost ?: BassBoost(0, sessionId).also { bassBoost = it }
            boost.setStrength(bass.coerceIn(0, 1000).toShort())
            boost.enabled = bass > 0
        }.onFailure { AppLog.logError(it) }
        runCatching {
            val virt = virtualizer ?: Virtualizer(0, sessionId).also { virtualizer = it }
            virt.setStrength(virtualizerProgress.coerceIn(0, 1000).toShort())
            virt.enabled = virtualizerProgress > 0
        }.onFailure { AppLog.logError(it) }
        runCatching {
            val preset = reverbPreset(reverb)
            val presetReverbEffect = presetReverb ?: PresetReverb(0, sessionId).also { presetReverb = it }
            presetReverbEffect.preset = preset
            presetReverbEffect.enabled = preset != PresetReverb.PRESET_NONE
        }.onFailure { AppLog.logError(it) }
    }

    private fun releaseEffects() {
        bassBoost?.release()
        virtualizer?.release()
        presetReverb?.release()
        bassBoost = null
        virtualizer = null
        presetReverb = null
    }

    // region BroadcastCallbacks
    override fun onBroadcastLike() {
        val song = queueMusicManager.currentSong.value ?: return
        val liked = song.copy(isFavourite = !song.isFavourite)
        queueMusicManager.updateSong(liked)
        appCoroutineScope.launch { allSongPlayRepository.updateSong(liked) }
    }

    override fun onBroadcastNext() {
        if (exoPlayer.hasNextMediaItem()) exoPlayer.seekToNextMediaItem()
    }

    override fun onBroadcastPrevious() {
        exoPlayer.seekToPrevious()
    }

    override fun onBroadcastPause() {
        exoPlayer.pause()
    }

    override fun onBroadcastPausePlay() {
        if (exoPlayer.playWhenReady) {
            exoPlayer.pause()
        } else {
            if (exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun onBroadcastCancel() {
        exoPlayer.pause()
        sleepTimerMusic.cancel()
        saveQueueState()
        stopSelf()
    }
    // endregion

    // region PlayQueueListener: the player follows the queue
    override fun onAppend(song: Song, flag: Boolean) {
        val index = queueMusicManager.songs.indexOfFirst { it.id == song.id }
        if (index in 0..exoPlayer.mediaItemCount) {
            exoPlayer.addMediaItem(index, song.toMediaItem())
        } else {
            exoPlayer.addMediaItem(song.toMediaItem())
        }
    }

    override fun onAppend(list: List<Song>, flag: Boolean) {
        // The queue skips songs it already holds, so only those the player lacks are added.
        val present = (0 until exoPlayer.mediaItemCount).map { exoPlayer.getMediaItemAt(it).mediaId }.toSet()
        exoPlayer.addMediaItems(list.filter { it.location !in present }.map { it.toMediaItem() })
    }

    override fun onClear() {
        exoPlayer.clearMediaItems()
    }

    override fun onMove(from: Int, to: Int) {
        exoPlayer.moveMediaItem(from, to)
    }

    override fun onSetQueue(list: List<Song>, index: Int, flag: Boolean, position: Long) {
        exoPlayer.setMediaItems(list.map { it.toMediaItem() }, index, position)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = flag
        // MusicPlayerListener leaves playlist changes alone, so the new current song is set here;
        // it counts as played only when it starts playing.
        queueMusicManager.setCurrentIndex(index)
        val song = queueMusicManager.getSongAt(index) ?: return
        if (flag) updateSongPlaying(song) else saveQueueState()
    }

    override fun onUpdate(song: Song, index: Int) {
        // Edits of a song's tags, lyric or counters leave the playing item as it is.
    }

    override fun playNextAndRemoveSong(index: Int) {
        if (index in 0 until exoPlayer.mediaItemCount) exoPlayer.removeMediaItem(index)
    }
    // endregion

    companion object {
        /** True from the service's onCreate to its onDestroy. */
        @JvmField
        val isRunning = AtomicBoolean(false)

        private fun RepeatMode.toPlayerRepeatMode(): Int = when (this) {
            RepeatMode.NO_REPEAT -> Player.REPEAT_MODE_OFF
            RepeatMode.REPEAT_ALL -> Player.REPEAT_MODE_ALL
            RepeatMode.REPEAT_ONE -> Player.REPEAT_MODE_ONE
        }

        private val builtInPresets = with(Preset) {
            listOf(NORMAL, CLASSICAL, DANCE, FLAT, FOLK, HEAVY_METAL, HIP_HOP, JAZZ, POP, ROCK)
        }

        /** The reverb option's name, such as "Large Hall", to the PresetReverb preset. */
        private fun reverbPreset(name: String): Short = when (name.uppercase().replace(" ", "").replace("_", "")) {
            "SMALLROOM" -> PresetReverb.PRESET_SMALLROOM
            "MEDIUMROOM" -> PresetReverb.PRESET_MEDIUMROOM
            "LARGEROOM" -> PresetReverb.PRESET_LARGEROOM
            "MEDIUMHALL" -> PresetReverb.PRESET_MEDIUMHALL
            "LARGEHALL" -> PresetReverb.PRESET_LARGEHALL
            "PLATE" -> PresetReverb.PRESET_PLATE
            else -> PresetReverb.PRESET_NONE
        }
    }
}
