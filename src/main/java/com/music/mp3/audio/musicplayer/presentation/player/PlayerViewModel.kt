/*
 * Backs the music player screen by exposing StateFlows for playback position, control state,
 * volume, repeat and shuffle, sleep timer, and banner and ad visibility, and by turning user
 * actions into player commands. Play/pause, previous, next and like are sent as broadcast
 * PendingIntents with an "audio_control" extra, while seeks and the player listener go straight to
 * the player held by exoPlayerController. A coroutine stored in updateIntervalJob polls the player
 * every 30 ms and writes the position into _playStampUiState. Dragging the seek bar cancels that
 * loop, and seekBarScrollStop seeks and restarts it. Several injected interfaces are cast to their
 * concrete classes to reach their flows and setters.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.player.SleepTimerImpl
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coroutine.StopTimeoutHolder
import player.playback.ExoPlayerController
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import player.playback.PlaybackParams
import player.playback.SleepTimerMusic
import app.player.PlayControlUiState
import app.player.PlayStampUiState
import app.player.PlayerEventListener
import app.player.CloseMiniPlayer
import app.player.HideBanner
import app.player.OpenSleepTimerDialog
import app.player.PlayerAction
import app.player.ShowBanner

/**
 * Hilt supplies every dependency, but the casts below throw ClassCastException unless the queue
 * managers are PlayQueueMusicManagerImpl and the timer is SleepTimerImpl.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(

    @param:ApplicationContext private val context: Context,
    private val playQueueManage: PlayQueueManager,
    private val queueMusicManager: PlayQueueManager,
    private val exoPlayerController: ExoPlayerController,
    private val timerCounterManager: SleepTimerMusic,
    private val playerMusicManager: PlayerMusicManager,
    private val localPreferencesStore: LocalPreferencesStore,
    private val appSessionStateManager: AppSessionStateManager,
    val eventChannel: EventChannel<PlayerAction>,
    ) : ViewModel() {
    /**
     * Each startUpdatingUiState call replaces this handle, so seekBarScrollStop relies on
     * onSeekBarStartTracking having cancelled the previous loop first.
     */
    internal var updateIntervalJob: Job? = null
    /**
     * Null when the service is unavailable, in which case updateVolume only changes the stored
     * pair.
     */
    private val mAudioManager: AudioManager? =
        ContextCompat.getSystemService(context, AudioManager::class.java)
    /**
     * Only updateStampPlayUiState writes this, and the relative seeks read it, so they start from
     * a position that can be up to one polling interval old.
     */
    private val _playStampUiState: MutableStateFlow<PlayStampUiState> =
        MutableStateFlow(PlayStampUiState.EMPTY)

    val playStampUiState = _playStampUiState.asStateFlow()

    /**
     * Holds isPlaying, repeat and shuffle, which are set in init and by the toggles;
     * uiControllerPlayState overlays its volume and repeat fields.
     */
    internal val _playControlUiState: MutableStateFlow<PlayControlUiState> =
        MutableStateFlow(PlayControlUiState.DEFAULT)

    val playControlUiState = _playControlUiState.asStateFlow()

    /**
     * Counts increaseCountSeconds calls; resetCountSeconds sets it to 1, not 0.
     */
    private val _countSeconds = MutableStateFlow(0)

    fun getEventFlow(): Flow<PlayerAction> = eventChannel.flow
    /**
     * Eagerly starts collecting at once, and PlaybackParams(100) is exposed until the store's
     * first value arrives.
     */
    val playbackParams = localPreferencesStore.playbackParams
        .map { PlaybackParams(it.playbackSpeed) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlaybackParams(100))
    /**
     * Shared only while collected, unlike isTimerRunning, and reads 0L before the first emission.
     */
    val timerCounterRemaining = (timerCounterManager as SleepTimerImpl).remainingTimeFlow.asStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0L)

    val isTimerRunning = (timerCounterManager as SleepTimerImpl).isRunningFlow.asStateFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The first element is the one updateVolume changes; the second is carried over untouched.
     */
    val volumeChange = (queueMusicManager as PlayQueueMusicManagerImpl).volumeState.asStateFlow()
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, Pair(0, 0))

    /**
     * True only when the current session value is in the config's list; a null config or list
     * becomes empty and gives false.
     */
    val showBanner = combine(localPreferencesStore.sessionApp, appSessionStateManager.dataConfig) { session, dataConfig ->
        dataConfig?.sessionShowBannerMusicPlayer.orEmpty().contains(session)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)



    /**
     * The lambda's first parameter, named dataConfig, receives the sessionApp value, not a config.
     */
    val showInterAdWhenCloseMiniPlayer = combine(localPreferencesStore.sessionApp, appSessionStateManager.countCloseMiniPlayer, appSessionStateManager.interPlayMusic) { dataConfig, countInterAdMusic, dataInterAdPlayMusic ->

        val listCountInter = dataInterAdPlayMusic?.sessionToShowAd.orEmpty()
        // A null or 0 config falls back to 1, which makes every count match. With
        // timesCloseMiniPlayerToShowInter 3, counts 0, 3 and 6
        // match.
        val numberBreakGapAd = dataInterAdPlayMusic?.timesCloseMiniPlayerToShowInter?.takeIf { it != 0 } ?: 1

        // Both tests must pass: with a gap of 3 and the session listed, count 4 gives 4 % 3 = 1
        // and false, while count 6 gives true.
        listCountInter.contains(dataConfig)&& countInterAdMusic%numberBreakGapAd==0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            appSessionStateManager.sessionUpdates.filter {  true  }.collect{
            }
        }
    }

    val repeatMode = (queueMusicManager as PlayQueueMusicManagerImpl).repeatMode
    /**
     * The volume and repeat mode from the queue manager overwrite the copies in
     * _playControlUiState, so the rendered repeat mode follows the queue manager.
     */
    val uiControllerPlayState = combine(
        playControlUiState,
        volumeChange,
        repeatMode
    ) { t,
        volumeInfo,
        repeat ->
        t.copy(isPlaying = t.isPlaying, volume = volumeInfo, repeatMode = repeat)
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, PlayControlUiState.DEFAULT)

    /**
     * Read in init and by toggleShuffleMode to decide the flipped value.
     */
    val shuffleMode = (queueMusicManager as PlayQueueMusicManagerImpl).shuffleMode

    // region [Setup]
    private val pendingPausePlayIntent: PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1001,
            Intent("com.music.mp3.audio.musicplayer").putExtra(
                "audio_control", "com.music.mp3.audio.musicplayer.ACTION_PAUSE"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * All four intents share one action and differ only in extras, which PendingIntent matching
     * ignores, so the distinct request codes 1001 to 1005 keep them separate.
     */
    private val pendingPreviousIntent: PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1003,
            Intent("com.music.mp3.audio.musicplayer").putExtra(
                "audio_control", "com.music.mp3.audio.musicplayer.ACTION_PREVIOUS"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )

    private val pendingNextIntent: PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1002,
            Intent("com.music.mp3.audio.musicplayer").putExtra(
                "audio_control", "com.music.mp3.audio.musicplayer.ACTION_NEXT"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )

    private val pendingLikeIntent: PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1005,
            Intent("com.music.mp3.audio.musicplayer").putExtra(
                "audio_control", "com.music.mp3.audio.musicplayer.ACTION_LIKE"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Added to the player in init and removed in onCleared.
     */
    private val onPlayerCallback = PlayerEventListener(this)

    /**
     * Null until the queue manager emits a current song.
     */
    val currentSong = (playQueueManage as PlayQueueMusicManagerImpl).currentSong
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, null)
    /**
     * With a threshold of 3, counts 1 and 2 give false and 3 or more give true; a null config uses
     * a threshold of 1, and a count of 0 is always false.
     */
    val startCountTimer =
        combine(appSessionStateManager.dataConfig,  appSessionStateManager.countChangeSong)
        { dataConfig, countChangeSong -> countChangeSong != 0 && countChangeSong >= (dataConfig?.timesChangeSongsToShowBanner ?: 1) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Must stay below repeatMode, shuffleMode and onPlayerCallback, because initializers and init
     * blocks run top to bottom and those fields would still be null above this point.
     */
    init {
        exoPlayerController.player.addListener(onPlayerCallback)
        _playControlUiState.update {
            it.copy(
                isPlaying = exoPlayerController.player.isPlaying,
                repeatMode = repeatMode.value,
                shuffleMode = shuffleMode.value
            )
        }
        startUpdatingUiState()
    }

    /**
     * Drops the listener so the player stops calling into this cleared instance; viewModelScope
     * cancellation ends the polling loop.
     */
    override fun onCleared() {
        exoPlayerController.player.removeListener(onPlayerCallback)
        super.onCleared()
    }


    // endregion

    // region [Playing Music]
    fun pauseOrPlay() {
        pendingPausePlayIntent.send()
    }

    /**
     * On the last song with NO_REPEAT, this restarts the queue from index 0 through the service
     * instead of broadcasting next; an empty queue always broadcasts.
     */
    fun nextSongIfAvailable() {
        val songs = (queueMusicManager as PlayQueueMusicManagerImpl).songs.toList()
        val song = (queueMusicManager as PlayQueueMusicManagerImpl).currentSong.value

        // Uses equals to compare the current song with songs.last().
        if (songs.isNotEmpty() && songs.last() == song && repeatMode.value == RepeatMode.NO_REPEAT) {
           viewModelScope.launch {
               playerMusicManager.startServiceIfNeed(songs, 0)
           }
        } else {
            pendingNextIntent.send()
        }
    }

    fun previousSongIfAvailable() {
        pendingPreviousIntent.send()
    }

    fun seekRewind() {
        seekTo(-SEEK_INTERVAL_MS)
    }

    fun seekForward() {
        seekTo(SEEK_INTERVAL_MS)
    }

    /**
     * Cycles NO_REPEAT to REPEAT_ALL to REPEAT_ONE and back to NO_REPEAT.
     */
    fun toggleRepeatMode() {
        (queueMusicManager as PlayQueueMusicManagerImpl).setRepeatMode(
            when (repeatMode.value) {
                RepeatMode.NO_REPEAT -> RepeatMode.REPEAT_ALL
                RepeatMode.REPEAT_ALL -> RepeatMode.REPEAT_ONE
                RepeatMode.REPEAT_ONE -> RepeatMode.NO_REPEAT
            }
        )
        // Reads repeatMode back after the setter, so the UI copy matches what the queue manager
        // now holds.
        _playControlUiState.update {
            it.copy(repeatMode = repeatMode.value)
        }
    }

    fun cancelTimer() {
        (timerCounterManager as SleepTimerImpl).cancel()
    }

    fun startTimer(duration: Long) {
        (timerCounterManager as SleepTimerImpl).startTimer(duration)
    }

    fun changeAndSaveSpeed(value: Int) {
        // Only persists the value; playbackParams picks it up through the store's flow.
        localPreferencesStore.updatePlaybackParams(value)
    }

    fun favoriteSong() {
        pendingLikeIntent.send()
    }

    /**
     * The count is updated before the event is sent in the same coroutine, so
     * showInterAdWhenCloseMiniPlayer can already reflect the new count.
     */
    fun closeMiniPlayer () {
        viewModelScope.launch {
            appSessionStateManager.updateCloseMiniPlayer()
            eventChannel.send(CloseMiniPlayer.INSTANCE)
        }

    }

    fun resetTimer() {
        viewModelScope.launch {
            eventChannel.send(OpenSleepTimerDialog.INSTANCE)
        }
    }

    /**
     * With update true, valueUpdate is applied as given; otherwise the current value is flipped,
     * so true becomes false.
     */
    fun toggleShuffleMode(update: Boolean = false, valueUpdate: Boolean = false) {
        if (update) {
            (queueMusicManager as PlayQueueMusicManagerImpl).setShuffleMode(valueUpdate)
            _playControlUiState.update { it.copy(shuffleMode = valueUpdate) }
        } else {
            val isShuffleModeEnabled = shuffleMode.value
            (queueMusicManager as PlayQueueMusicManagerImpl).setShuffleMode(!isShuffleModeEnabled)
            _playControlUiState.update { it.copy(shuffleMode = !isShuffleModeEnabled) }
        }
    }

    /**
     * Stops polling so the player's position does not overwrite the value being dragged.
     */
    fun onSeekBarStartTracking() {
        updateIntervalJob?.cancel()
    }

    fun seekBarScrollStop() {
        // Seeks to the position updateStampPlayUiState last accepted, then resumes polling.
        exoPlayerController.player.seekTo(_playStampUiState.value.currentPosition.toLong())
        startUpdatingUiState()
    }

    /** Seeks the player to [position] ms, as the player screen's progress bar is dragged. */
    fun seekToPosition(position: Long) {
        exoPlayerController.player.seekTo(position)
    }

    /**
     * The offset is added to the last polled position, so rewinding from 5,000 ms asks the player
     * for -5,000 and leaves the bounds to the player.
     */
    private fun seekTo(duration: Long) {
        exoPlayerController.player.seekTo(_playStampUiState.value.currentPosition.toLong() + duration)
    }

    /**
     * Loops until cancelled, either by onSeekBarStartTracking or when viewModelScope is cleared.
     */
    private fun startUpdatingUiState() {
        updateIntervalJob = viewModelScope.launch {
            while (true) {
                updateStampPlayUiState()
                delay(TIME_INTERVAL_UPDATE_UI)
            }
        }
    }

    /**
     * Writes the first element of the pair, then sets the system music stream volume; flags 0
     * means no system volume UI is shown.
     */
    fun updateVolume(volume: Int) {
        (queueMusicManager as PlayQueueMusicManagerImpl).volumeState.update { volume to it.second }
        mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    fun checkCurrentSongInPlayingQueue() {
        viewModelScope.launch {
            (playQueueManage as PlayQueueMusicManagerImpl).refreshCurrentSongIndex()
        }
    }

    /**
     * The value is checked before the increment, so after resetCountSeconds the 20th call sends
     * ShowBanner and the 40th sends HideBanner, and later calls send nothing.
     */
    fun increaseCountSeconds() {
        viewModelScope.launch {
            when(_countSeconds.value) {
                20 -> {
                    eventChannel.send(ShowBanner.INSTANCE)
                }
                40 -> {
                    eventChannel.send(HideBanner.INSTANCE)
                }
            }
            _countSeconds.update { it + 1 }
        }
    }

    /**
     * Setting 1 makes the next increaseCountSeconds call count as the first.
     */
    fun resetCountSeconds() {
        _countSeconds.update { 1 }
    }

    fun changeSong () {
        appSessionStateManager.updateCountChangeSong()
    }

    fun resetTimesChangeSong () {
        appSessionStateManager.resetCountChangeSong()
    }
    // endregion

    fun updateStampPlayUiState(position: Float = exoPlayerController.player.currentPosition.toFloat()) {
        // The last stored position, compared with position so unchanged values cause no emission.
        val currentDuration = _playStampUiState.value.currentPosition
        val duration = exoPlayerController.player.duration.toFloat()

        // Rejects negative positions and those past the duration; while the player reports its
        // unset (negative) duration, every position is rejected and nothing updates.
        if (currentDuration == position || (position < 0.0F || position > duration)) return

        _playStampUiState.update {
            it.copy(currentPosition = position, duration = duration.toLong())
        }
    }


    companion object {
        /**
         * 10 seconds in milliseconds, used by both seekRewind and seekForward.
         */
        private const val SEEK_INTERVAL_MS = 10 * 1000L
        /**
         * The polling period in milliseconds, giving about 33 position updates a second.
         */
        private const val TIME_INTERVAL_UPDATE_UI = 30L
    }
}
