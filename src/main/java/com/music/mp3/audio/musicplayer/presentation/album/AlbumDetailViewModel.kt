/*
 * Exposes an album's songs, each flagged as playing or not, for a detail screen, and starts
 * playback from that list. The album name sits in SavedStateHandle; setting it triggers a
 * repository lookup, and each result is combined with the queue's current song. The play actions
 * read albumWithSongs.value at call time, so before the first emission they see the empty initial
 * album.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import kotlinx.coroutines.flow.flatMapLatest
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.AlbumWithSongs
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.AlbumRepository
import java.util.Random
import javax.inject.Inject

@HiltViewModel
class AlbumDetailViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val savedStateHandle: SavedStateHandle,
    private val playQueueManage: PlayQueueManager,
    private val playerMusicManager: PlayerMusicManager
) : ViewModel() {

    /**
     * The empty default is filtered out below, so no lookup runs until a name is set.
     */
    private val albumName = savedStateHandle.getStateFlow("ACTION_ALBUM_TO_DETAIL_ALBUM", "")

    // Marks the song that is currently playing inside the album's song list
    val albumWithSongs : StateFlow<AlbumWithSongs> = albumName.filter { it.isNotEmpty() }.flatMapLatest {
        // flatMapLatest drops the previous album's observation when the name changes; the cast
        // that follows requires the queue manager to be a PlayQueueMusicManagerImpl, and a failed
        // lookup yields an album-less empty list.
        albumRepository.observeAlbumByName(it)
    }.combine((playQueueManage as PlayQueueMusicManagerImpl).currentSong) { albumState,  song ->
        albumState.fold(
            onSuccess = { albums ->
                AlbumWithSongs(albums.album, albums.songs.map { it.copy(isPlaying = it.id == song?.id) })
            },
            onFailure = { AlbumWithSongs(null, emptyList()) }
        )
    }.stateIn(
        scope = viewModelScope,
        started = StopTimeoutHolder.stopTimeoutFlow,
        initialValue = AlbumWithSongs(null, emptyList())
    )

    /**
     * Plays the whole album from the top with repeat off; an empty list does nothing.
     */
    fun playAllSong() {
        viewModelScope.launch {
            val state = albumWithSongs.value.songs
            if (state.isEmpty()) return@launch
            playerMusicManager.startServiceIfNeed(state, 0)
            playQueueManage.setRepeatMode(RepeatMode.NO_REPEAT)
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val state = albumWithSongs.value.songs
            // indexOf matches by equality against the current list.
            val position = state.indexOf(song)
            playerMusicManager.startServiceIfNeed(state, position)
        }
    }

    fun setAlbumName(albumName: String) {
        // Writing this key updates albumName, which restarts the album lookup.
        savedStateHandle["ACTION_ALBUM_TO_DETAIL_ALBUM"] = albumName
    }

    fun shuffleSongPlay() {
        viewModelScope.launch {
            val state = albumWithSongs.value.songs
            if (state.isEmpty()) return@launch
            // nextInt(size) gives 0 to size-1, for example 0 to 4 for five songs; the guard above
            // keeps size non-zero.
            val position = Random().nextInt(state.size)
            playerMusicManager.startServiceIfNeed(state, position)
            // Shuffle is switched on only after the service has been started at the random
            // position.
            playQueueManage.setShuffleMode(true)
        }
    }
}
