package com.music.mp3.audio.musicplayer.presentation.folder.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import com.dortalor.global.flowext.switchMapFlow
import com.music.mp3.audio.musicplayer.player.RepeatMode
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.ManageAllSongs

@HiltViewModel
class FolderDetailViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val playQueueManage : PlayQueueManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * An empty name, the default, is filtered out below, so no folder query runs until a name is
     * set.
     */
    val folderName = savedStateHandle.getStateFlow("FOLDER_TO_DETAIL_FOLDER", "")

    // Songs of the selected folder, with the currently playing one flagged
    val getSongByFolderName = switchMapFlow(
        manageAllSongs::observeAllSongByFolder,
        folderName.filter { it.isNotEmpty() }
    ).map { songs ->
        songs.toList()
    }.combine(playQueueManage.currentSong) { list, s ->
        list.map { it.copy(isPlaying = it.id == s?.id) }
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    fun playAllSong() {
        viewModelScope.launch {
            // Reads the cached state value, which stays the empty initial list until the folder's
            // songs have been collected, so a tap before loading does nothing.
            val list = getSongByFolderName.value
            if (list.isEmpty()) return@launch
            playerMusicManager.play(list, 0)
            // Playing the whole folder always turns repeat off.
            playQueueManage.setRepeatMode(RepeatMode.NO_REPEAT)
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val list = getSongByFolderName.value
            if (list.isEmpty()) return@launch
            val index = list.indexOf(song)
            playerMusicManager.play(list, index)
        }
    }

    fun shuffleSongPlay() {
        viewModelScope.launch {
            val list = getSongByFolderName.value
            if (list.isEmpty()) return@launch
            // Picks a start index in [0, size), so 5 songs give 0 to 4. nextInt throws on 0, which
            // is why the empty check above comes first.
            val index = Random().nextInt(list.size)
            playerMusicManager.play(list, index)
            playQueueManage.setShuffleMode(true)
        }
    }
}
