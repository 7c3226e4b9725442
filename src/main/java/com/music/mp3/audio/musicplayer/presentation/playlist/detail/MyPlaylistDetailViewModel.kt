/*
 * Backs the playlist detail screen: it takes the playlist id from saved state, observes that
 * playlist's songs, flags the one matching the queue's current song, and turns screen actions into
 * player and repository calls. Each action reads the latest playlistWithSongs value, so until
 * collection delivers real data it sees the EMPTY starting value.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import com.dortalor.global.flowext.flatMapLatest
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
import app.logging.AppLog
import model.PlayListWithSongs
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.PlaylistRepository

@HiltViewModel
class MyPlaylistDetailViewModel @Inject constructor(
    private val playQueueManage: PlayQueueManager,
    private val playerMusicManager: PlayerMusicManager,
    private val playlistRepository: PlaylistRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The -1 default is filtered out below, so no repository query runs until a real id is stored
     * under this key.
     */
    val playlistId = savedStateHandle
        .getStateFlow("PLAYLIST_ID_TO_DETAIL_PLAYLIST", -1L)

    // Songs of the playlist, with the one currently playing in the queue marked
    val playlistWithSongs = combine(
        playlistId
            .filter { it != -1L }
            .flatMapLatest(playlistRepository::observePlaylistByPlayId)
            .map { it.getOrNull() ?: PlayListWithSongs.EMPTY },
        playQueueManage.currentSong
    ) { playlistWithSongs, song ->
        playlistWithSongs.copy(
            songs = playlistWithSongs.songs.map { it.copy(isPlaying = it.id == song?.id) }
        )
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, PlayListWithSongs.EMPTY)

    fun playAllSong() {
        viewModelScope.launch {
            val songs = playlistWithSongs.value.songs
            if (songs.isEmpty()) return@launch

            val startIndex = 0
            playerMusicManager.startServiceIfNeed(songs, startIndex)
            // Repeat is turned off each time the whole playlist is played from the top.
            playQueueManage.setRepeatMode(RepeatMode.NO_REPEAT)
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val songs = playlistWithSongs.value.songs
            // A song absent from the current list yields -1, which is passed on unchanged.
            val clickedIndex = songs.indexOf(song)

            playerMusicManager.startServiceIfNeed(
                songs = songs,
                currentIndex = clickedIndex
            )
        }
    }

    fun removeManySongFromPlaylist() {
        viewModelScope.launch {
            val songs = playlistWithSongs.value.songs
            if (songs.isEmpty()) return@launch

            // Every song currently in the list is removed, not a selection, identified by song id.
            playlistRepository.removeManySongFromPlaylist(
                playlistId = playlistId.value, songLocation = songs.map { it.id }
            ).onFailure {

            }
        }
    }

    fun shuffleSongPlay() {
        viewModelScope.launch {
            val songs = playlistWithSongs.value.songs
            if (songs.isEmpty()) return@launch
            // The empty-list guard above matters because nextInt(0) throws; with 5 songs this
            // picks an index from 0 to 4.
            val randIndex = Random().nextInt(songs.size)
            playerMusicManager.startServiceIfNeed(
                songs = songs,
                currentIndex = randIndex
            )
            // Shuffle is switched on only after playback has started at the random index.
            playQueueManage.setShuffleMode(true)
        }
    }

    fun swapSong(fromPos: Int, toPos: Int) {
        viewModelScope.launch {
            val songs = playlistWithSongs.value.songs
            // Positions index the current list; a position outside it throws inside the coroutine.
            val fromSong = songs[fromPos]
            val toSong = songs[toPos]
            val logger = AppLog.logger
            logger.tag("PlaylistDetailViewModel")
            logger.logDebug("swapSong: fromPos=${fromSong.id}, toPos=${toSong.id}")
            // The repository swaps by song id, so positions are turned into ids first.
            playlistRepository.swapLocation(playlistId.value, fromSong.id, toSong.id)
        }
    }
}
