/*
 * Shows one playlist's songs and starts playback from them. The playlist option comes from saved
 * state. Its type picks which ManageAllSongs source is observed, and each emitted list is combined
 * with the queue's current song to flag the one playing. uiState pairs the option with that list.
 * clearPlaylist writes reset songs to the store and then mirrors the reset into the queue. The
 * play methods read getAllSongByType.value directly, so they see whatever that flow last held,
 * starting with an empty list.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistType
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.AppLog
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import app.playlist2.PlaylistUiState
import repository.ManageAllSongs

@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playQueueManage: PlayQueueManager,
    private val playerMusicManager: PlayerMusicManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * When the saved state holds no entry for this key, recent-added is used.
     */
    val playlistType: StateFlow<PlayListOption> = savedStateHandle.getStateFlow(
        "PLAYLIST_TO_DETAIL_PLAYLIST",
        PlayListOption.RECENT_ADDED_PLAYLIST
    )

    // Songs of the selected playlist type, flagged with whether each one is the song now playing
    private val getAllSongByType = combine(
        playlistType.flatMapLatest { playListOption ->
            when (playListOption.type) {
                // flatMapLatest drops the old source when the option changes, and a failed result
                // becomes an empty list through getOrNull.
                PlaylistType.FAVORITE -> manageAllSongs.observeFavoriteSongs()
                PlaylistType.RECENT_PLAYED -> manageAllSongs.observeRecentSongs()
                PlaylistType.MOST_PLAYED -> manageAllSongs.observeMostPlayedSongs()
                PlaylistType.RECENT_ADDED -> manageAllSongs.observeLastAddedSongs()
            }.map { songs -> songs.getOrNull().orEmpty() }
        },
        playQueueManage.currentSong
    ) { songs, currentSong ->
        songs.map {
            // Songs are matched by path, not equality. A null current song leaves every flag
            // false. The copy changes the Song value, so lookups by equality must use items from
            // this list.
            it.copy(isPlaying = it.path == currentSong?.path)
        }
    }.stateIn(
        viewModelScope,
        StopTimeoutHolder.stopTimeoutFlow,
        emptyList()
    )

    /**
     * Both inputs are StateFlows, so combine emits as soon as it is collected; EMPTY shows only
     * before that.
     */
    val uiState = combine(
        playlistType,
        getAllSongByType
    ) { type, songs ->
        PlaylistUiState(
            type,
            songs
        )
    }.stateIn(
        scope = viewModelScope,
        started = StopTimeoutHolder.stopTimeoutFlow,
        initialValue = PlaylistUiState.EMPTY
    )

    fun clearPlaylist() {

        val newSongsToUpdate: List<Song>
        // The type is read once, so the queue update below uses the type that was cleared even if
        // the option changes first.
        val clearedType = playlistType.value.type

        // Each branch assigns newSongsToUpdate once. For example, clearing favourites with three
        // listed songs writes those three with isFavourite false. Recent-added has no field to
        // reset, so it writes nothing.
        when (clearedType) {
            PlaylistType.FAVORITE -> {
                newSongsToUpdate =
                    uiState.value.songs.map { it.copy(isFavourite = false) }
            }

            PlaylistType.RECENT_PLAYED ->
                newSongsToUpdate =
                    uiState.value.songs.map { it.copy(lastPlayed = null) }

            PlaylistType.MOST_PLAYED -> {
                newSongsToUpdate =
                    uiState.value.songs.map { it.copy(playCount = 0) }
            }

            PlaylistType.RECENT_ADDED -> {
                newSongsToUpdate = emptyList()
            }
        }

        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            manageAllSongs.updateListSong(newSongsToUpdate)
                .onSuccess {
                    // With no current song, the queue is left as it is even though the store write
                    // succeeded.
                    val currentSong = playQueueManage.currentSong.value ?: return@launch
                    // Every queued copy of a cleared song is reset too: a song's copy is written back when it plays.
                    val clearedIds = newSongsToUpdate.map { it.id }.toSet() + currentSong.id
                    // The current song's id is always included, so clearing favourites while a
                    // non-favourite plays also writes that queued song with isFavourite false.
                    playQueueManage.songs.filter { it.id in clearedIds }.forEach { song ->
                        val newSong = when (clearedType) {
                            PlaylistType.FAVORITE -> song.copy(isFavourite = false)
                            PlaylistType.RECENT_PLAYED -> song.copy(lastPlayed = null)
                            PlaylistType.MOST_PLAYED -> song.copy(playCount = 0)
                            // For recent-added the cleared list is empty, so only the current song
                            // matches, and it is written back unchanged.
                            PlaylistType.RECENT_ADDED -> song
                        }
                        playQueueManage.updateSong(newSong)
                    }
                    AppLog.log("clearPlaylist: success")
                }
                .onFailure {
                    AppLog.log("clearPlaylist:failure")
                }
        }
    }

    fun playAllSong() {
        viewModelScope.launch {
            val songs: List<Song> = getAllSongByType.value
            // An empty list also results when the flow has not emitted yet, and then nothing
            // starts.
            if (songs.isEmpty()) return@launch
            playerMusicManager.startServiceIfNeed(songs, 0)
            // Repeat is turned off only after playback starts from index 0.
            playQueueManage.setRepeatMode(RepeatMode.NO_REPEAT)
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val songs = getAllSongByType.value
            // indexOf compares whole Song values, including the isPlaying flag set above.
            val index = songs.indexOf(song)
            playerMusicManager.startServiceIfNeed(songs, index)
        }
    }

    fun shuffleSongPlay() {
        viewModelScope.launch {
            val songs: List<Song> = getAllSongByType.value
            if (songs.isEmpty()) return@launch
            // The index lies in 0 until size; with 5 songs it is 0 to 4. Shuffle mode is set after
            // the start.
            val nextInternal = Random().nextInt(songs.size)
            playerMusicManager.startServiceIfNeed(songs, nextInternal)
            playQueueManage.setShuffleMode(true)
        }
    }
}
