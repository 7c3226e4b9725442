package com.music.mp3.audio.musicplayer.presentation.songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StopTimeoutHolder
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.RepeatMode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.ManageAllSongs
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager

@HiltViewModel
class SongViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val playQueueManager: PlayQueueManager
) : ViewModel() {
    
    /**
     * A failed song load shows as an empty list. Each song is copied with isCurrent true only when
     * its id equals the current song's id.
     */
    val allSongs = combine(manageAllSongs.observeAllSongs(), playQueueManager.currentSong) {
            it, song ->
        it.fold(
            onFailure = {emptyList()},
            onSuccess = {
                it.map {item ->
                    item.copy(isCurrent = item.id == song?.id)
                }
            }
        )

    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    val currentSong get() = playQueueManager.currentSong

    private val _sortMutableState = MutableStateFlow(9) // initial sort option
    val sortState = _sortMutableState.asStateFlow()

    fun playAllSong(){
        viewModelScope.launch {
            // This reads the latest snapshot. Before allSongs has a collector, it is still the
            // initial empty list, and the call does nothing.
            val songs = allSongs.value
            if (songs.isEmpty()) return@launch
            playerMusicManager.setQueue(songs, 0)
            playQueueManager.setRepeatMode(RepeatMode.NO_REPEAT)
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val songs = allSongs.value
            if (songs.isEmpty()) return@launch
            // Songs are compared by equality of the whole copy, isCurrent included. No match gives
            // -1.
            val index = songs.indexOf(song)
            playerMusicManager.setQueue(songs, index)
        }
    }

    fun shuffleSongPlay(){
        viewModelScope.launch {
            val songs = allSongs.value
            // This check must come first because nextInt throws on 0. The picked index is from 0
            // until songs.size.
            if (songs.isEmpty()) return@launch
            val random = Random()
            val index = random.nextInt(songs.size)
            playerMusicManager.setQueue(songs, index)
            playQueueManager.setShuffleMode(true)
        }
    }


}
