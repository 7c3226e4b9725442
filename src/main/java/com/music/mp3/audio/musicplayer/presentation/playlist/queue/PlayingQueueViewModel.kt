/*
 * Mirrors the play queue manager's state into one UI state flow and a separate flow of the current
 * song's index, and passes user actions (reorder, repeat, shuffle, picking a song, clearing) on to
 * the queue and player managers. The init block starts collectors on shuffle/repeat, the current
 * song and song change events. It also registers the view model as a queue listener, so queue
 * callbacks rebuild the list. All of these write to the same state flow, so whichever update runs
 * last decides what the screen shows. The listener is removed on clear and in onCleared.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import player.playback.PlayQueueListener
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import app.playlist.queue.InitialState
import app.playlist.queue.PlayingQueueEmptyState
import app.playlist.queue.PlayingQueueState
import app.playlist.queue.PlayingSongNumberState
import app.playlist.queue.RepeatShuffleState
import app.playlist.queue.SongsLoadedState
import app.player.messageResId

@HiltViewModel
class PlayingQueueViewModel @Inject constructor(
    private val queueMusicManager: PlayQueueManager,
    private val playerMusicManager: PlayerMusicManager,
    private val toastEventChannel: EventChannel<Int>,
) : ViewModel(), PlayQueueListener {

    /**
     * Holds one state at a time, and each update replaces it with a different state type rather
     * than merging fields.
     */
    private val _uiState = MutableStateFlow<PlayingQueueState>(InitialState.INSTANCE)
    /**
     * Has no replay, so an index emitted while nothing collects is dropped, and a new collector
     * gets no past value.
     */
    private val _currentSongIndex = MutableSharedFlow<Int>()

    init {
        viewModelScope.launch {
            // Emits a pair once both flows have a value, and again whenever either of them
            // changes.
            queueMusicManager.shuffleMode.combine(queueMusicManager.repeatMode) { isShuffled, repeatMode ->
                Pair(isShuffled, repeatMode)
            }.collect {
                updateShuffleAndRepeatModeUiState(it.first, it.second)
            }
        }

        // The list state, with a 1-based number for the current song, follows the shuffle/repeat
        // state so that it is not replaced by it.
        updateSongUiState(getPlayingSongNumericalOrder())

        viewModelScope.launch {
            queueMusicManager.currentSong.collect {
                // A null current song is taken to mean the queue is empty.
                if (it == null) {
                    updatePlayingQueueEmpty()
                } else {
                    updateCurrentSongPosition()
                }
            }
        }

        viewModelScope.launch {
            // Runs alongside the collector above, so each change of the current song also
            // refreshes the song number, or the list if it is shown.
            queueMusicManager.currentSong.collect {
                updateSongNumericalOrderUiState()
            }
        }

        viewModelScope.launch {
            // Each song change event schedules a delayed rebuild of the whole list.
            queueMusicManager.songChangeEventsReadOnly.collect {
                updatePlayingQueue()
            }
        }

        (queueMusicManager as PlayQueueMusicManagerImpl).listeners.add(this)
    }

    fun updateCurrentSongPosition() {
        viewModelScope.launch {
            _currentSongIndex.emit(getPlayingSongPosition())
        }
    }

    fun updatePlayingQueueEmpty() {
        _uiState.update {
            PlayingQueueEmptyState.INSTANCE
        }
    }

    fun updateShuffleAndRepeatModeUiState(isShuffled: Boolean, repeatMode: RepeatMode) {
        _uiState.update {
            RepeatShuffleState(isShuffled, repeatMode)
        }
    }

    fun updateSongNumericalOrderUiState() {
        // A list not yet shown would be replaced by the number alone, so the list takes the number
        // and the playing song's highlight instead.
        _uiState.update {
            // Example: when the current song is at index 2 in a queue of 5 and no list is shown,
            // the state becomes PlayingSongNumberState(3, 5).
            if (it is SongsLoadedState) SongsLoadedState(getNewPlayingQueue(), getPlayingSongNumericalOrder())
            else PlayingSongNumberState(getPlayingSongNumericalOrder(), queueMusicManager.songs.toList().size)
        }
    }

    private fun updateSongUiState(songNumericalOrder: Int? = null) {
        _uiState.update {
            SongsLoadedState(getNewPlayingQueue(), songNumericalOrder)
        }
    }

    /**
     * Each song is copied with a 1-based queueOrder and is flagged as playing when its id matches
     * the current song. With three songs and the second one current, the orders are 1, 2, 3 and
     * only the second is flagged. With no current song, none is flagged.
     */
    private fun getNewPlayingQueue(): List<Song> {
        val currentSong = queueMusicManager.currentSong.value
        return queueMusicManager.songs.toList().mapIndexed { index, Song ->
            Song.copy(isPlaying = Song.id == currentSong?.id, queueOrder = index + 1)
        }
    }

    private fun getPlayingSongNumericalOrder(): Int {
        return getPlayingSongPosition() + 1
    }

    /**
     * Returns 0 both when there is no current song and when its id is not in the queue, so the
     * numerical order is then 1, the same as for the first song.
     */
    private fun getPlayingSongPosition(): Int {
        val currentSong = queueMusicManager.currentSong.value
        var result = 0
        if (currentSong != null) {
            val songIndex = queueMusicManager.songs.toList().indexOfFirst { Song ->
                Song.id == currentSong.id
            }
            if (songIndex != -1) {
                result = songIndex
            }
        }

        return result
    }

    fun updatePlayingQueue() {
        viewModelScope.launch {
            // Waits 500 ms, then rebuilds the list with no song number (null).
            delay(500)
            updateSongUiState()
        }
    }

    override fun playNextAndRemoveSong(position: Int) {
    }

    fun getEventFlow() = toastEventChannel.flow

    fun getUiState() = _uiState.asStateFlow()

    fun removeSong(position: Int) {

    }

    fun getCurrentSongIndex() = _currentSongIndex.asSharedFlow()

    override fun onAppend(song: Song, playNext: Boolean) {
        // No implementation needed
    }

    override fun onAppend(songs: List<Song>, playNext: Boolean) {
        // No implementation needed
    }

    override fun onUpdate(updatedSong: Song, atIndex: Int) {
        updateSongUiState()
    }

    override fun onSetQueue(songs: List<Song>, startIndex: Int, forcePlay: Boolean, startPosition: Long) {
        updateSongUiState()
    }

    override fun onClear() {
        // No implementation needed
    }

    /**
     * After a move, the shown list is rebuilt and the playing song's number is recomputed.
     */
    override fun onMove(from: Int, to: Int) {
        updateSongNumericalOrderUiState()
    }

    /**
     * Relies on the injected manager being PlayQueueMusicManagerImpl, as the cast requires.
     */
    fun moveItem(from: Int, to: Int) {
        (queueMusicManager as PlayQueueMusicManagerImpl).moveItem(from, to)
    }

    fun changeToNextRepeatMode() {
        // Cycles NO_REPEAT to REPEAT_ALL to REPEAT_ONE and back to NO_REPEAT, then sends that
        // mode's message as a toast.
        val newRepeatMode = when (queueMusicManager.repeatMode.value) {
            RepeatMode.NO_REPEAT -> RepeatMode.REPEAT_ALL
            RepeatMode.REPEAT_ALL -> RepeatMode.REPEAT_ONE
            RepeatMode.REPEAT_ONE -> RepeatMode.NO_REPEAT
        }
        queueMusicManager.setRepeatMode(newRepeatMode)

        viewModelScope.launch {
            toastEventChannel.send(newRepeatMode.messageResId)
        }
    }

    fun toggleShuffleMode() {
        val newShuffleMode = !queueMusicManager.shuffleMode.value
        queueMusicManager.setShuffleMode(newShuffleMode)

        viewModelScope.launch {
            toastEventChannel.send(
                if (newShuffleMode) {
                    R.string.msg_shuffle_on
                } else {
                    R.string.msg_shuffle_off
                }
            )
        }
    }

    fun setPlayingSong(song: Song) {
        // indexOfFirst gives -1 for a song that is not in the queue, and that value is passed on
        // unchanged to both managers.
        val songIndex = queueMusicManager.songs.toList().indexOfFirst { Song ->
            Song.id == song.id
        }
        queueMusicManager.setCurrentIndex(songIndex)

        viewModelScope.launch {
            playerMusicManager.startServiceIfNeed(getNewPlayingQueue(), songIndex, true, true, 0L)
        }
    }

    fun clearPlayingQueue() {
        // Unregisters after clearing, so queue callbacks stop reaching this view model, while the
        // flow collectors keep running until viewModelScope is cancelled.
        queueMusicManager.clearQueue()
        (queueMusicManager as PlayQueueMusicManagerImpl).listeners.remove(this)
    }

    override fun onCleared() {
        (queueMusicManager as PlayQueueMusicManagerImpl).listeners.remove(this)
        // The listener is removed before the base class clears the view model, so the manager no
        // longer calls back into it.
        super.onCleared()
    }
}
